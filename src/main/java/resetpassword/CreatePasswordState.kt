/*
 * Immutable form state; the view model replaces it through copy inside reduceState, and the route
 * renders it.
 */
package resetpassword

data class CreatePasswordState(
    val password: String = "",
    val showPasswordError: Boolean = false,
    val showCodeError: Boolean = false,
    val errorMsg: String? = null,
    val isPasswordVisible: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val isSubmitted: Boolean = false,
)
