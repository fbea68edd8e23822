/*
 * Verify event whose only data is a single email string.
 */
package app.auth

data class GoBack(val email: String) : VerifyEvent()
