/*
 * Login intent for the forgot-password action, carrying an email string.
 */
package app.login

data class ClickForgotPassword(val email: String) : LoginIntent()
