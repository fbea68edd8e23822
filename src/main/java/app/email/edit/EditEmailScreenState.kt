/*
 * Immutable edit-email screen state, replaced by copying with changed fields on each update.
 */
package app.email.edit

data class EditEmailScreenState(
        val isLoading: Boolean = false,
        val enteredEmail: String = "",
        val isError: Boolean = false,
        val errorMessage: String? = null
)
