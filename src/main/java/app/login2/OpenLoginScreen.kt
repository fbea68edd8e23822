/*
 * Navigation effect that opens the login screen and carries an email.
 */
package app.login2

data class OpenLoginScreen(val email: String) : NavigationEvent()
