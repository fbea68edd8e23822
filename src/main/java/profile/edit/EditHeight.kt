package profile.edit

/**
 * Opens the height editor with the current height.
 */
data class EditHeight(val height: Any?) : ScreenAction()
