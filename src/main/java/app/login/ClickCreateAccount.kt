/*
 * Login intent for the create-account action, carrying an email string.
 */
package app.login

data class ClickCreateAccount(val email: String) : LoginIntent()
