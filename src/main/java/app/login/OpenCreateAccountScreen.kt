/*
 * Navigation event that carries the email taken from the ClickCreateAccount intent.
 */
package app.login

internal data class OpenCreateAccountScreen(val email: String) : NavEvent()
