/*
 * Immutable settings UI snapshot; its defaults describe an idle, error-free screen without email.
 */
package app.account3

data class MainSettingsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val showChangeNumber: Boolean = false,
    val email: String? = null
)
