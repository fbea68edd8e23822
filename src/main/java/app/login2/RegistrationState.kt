/*
 * An immutable snapshot of the sign-up form that RegistrationScreen draws; every field has a
 * default, so RegistrationState() is the starting form.
 */
package app.login2

import app.chat.compose.CheckState

/**
 * Update emails start CHECKED and terms start UNCHECKED; a null registerError means no error is
 * shown.
 */
data class RegistrationState(
    val email: String = "",
    val showEmailError: Boolean = false,
    val password: String = "",
    val showPasswordError: Boolean = false,
    val confirmPassword: String = "",
    val showConfirmPasswordError: Boolean = false,
    val isPasswordVisible: Boolean = false,
    val isConfirmPasswordVisible: Boolean = false,
    val termsConditionCheckedState: CheckState = CheckState.UNCHECKED,
    val receiveUpdateEmailCheckedState: CheckState = CheckState.CHECKED,
    val registerError: String? = null,
    val showLoading: Boolean = false,
    val showAlreadyRegisteredDialog: Boolean = false,
)
