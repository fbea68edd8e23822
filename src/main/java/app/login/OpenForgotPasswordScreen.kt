/*
 * Navigation event to open forgot-password, carrying an email string.
 */
package app.login

data class OpenForgotPasswordScreen
    (val email: String) : NavEvent()
