/*
 * Holds the immutable UI state that the screen renders and the handler copies.
 */
package app.onboarding3

/**
 * Defaults give an empty, masked and idle form with no errors shown.
 */
data class EditPasswordScreenState(
    val password: String = "",
    val showPasswordError: Boolean = false,
    val showCodeError: Boolean = false,
    val errorMsg: String? = null,
    val isPasswordVisible: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Boolean = false,
)
