/*
 * Sealed root for one-off screen events emitted by the view model.
 */
package app.notifications.permission

sealed class ScreenIntent
