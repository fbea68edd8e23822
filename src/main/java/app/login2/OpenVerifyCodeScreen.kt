/*
 * Navigation effect for the verify-code screen, carrying credentials and the email-updates choice.
 */
package app.login2

data class OpenVerifyCodeScreen(val email: String, val password: String, val receiveUpdateEmail: Boolean) : NavigationEvent()
