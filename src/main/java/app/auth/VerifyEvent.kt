/*
 * Sealed base for the one-time events the view model passes to sendEvent.
 */
package app.auth

sealed class VerifyEvent {
}
