/*
 * Toggles the toast, and its message defaults to an empty string when hiding.
 */
package profile.edit

data class ShowToastMessage(
    val isShow: Boolean,
    val message: String = ""
) :
    ScreenAction()
