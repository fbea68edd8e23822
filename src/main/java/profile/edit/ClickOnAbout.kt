package profile.edit

/**
 * Opens the about editor with the given data.
 */
data class ClickOnAbout(val data: Any?) : ScreenAction()
