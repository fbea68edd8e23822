/*
 * Login intent carrying a new email value for the login state.
 */
package app.login

data class EnterEmail(val email: String) : LoginIntent()
