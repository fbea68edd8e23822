/*
 * Immutable snapshot the screen draws. A null errorMessage makes the field show a resource string
 * instead.
 */
package app.editname

data class EditNameScreenState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val enteredName: String = "",
    val errorMessage: String? = null,
)
