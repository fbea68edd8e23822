/*
 * Verify event object with no data, shared as a single instance.
 */
package app.auth

data object OpenWelcomeScreen: VerifyEvent()
