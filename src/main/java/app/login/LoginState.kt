/*
 * Immutable snapshot of the login screen's input, error flags, loading status and notification
 * permission.
 */
package app.login

/**
 * Every field has a default, so LoginState() is the initial state and changes go through copy, as
 * ViewModelLambda kind 1 does for email.
 */
data class LoginState(val email: String = "",
                      val showEmailError: Boolean = false,
                      val password: String = "",
                      val showPasswordError: Boolean = false,
                      val isPasswordVisible: Boolean = false,
                      val showLoading: Boolean = false,
                      val showAccountNotExist: Boolean = false,
                      val showUnderAge: Boolean = false,
                      val showLoginError: Boolean = false,
                      val loginErrorMsg: String? = null,
                      val isNotificationPermissionGranted: Boolean = false)
