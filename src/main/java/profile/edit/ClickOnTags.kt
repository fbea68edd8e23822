package profile.edit

/**
 * Opens the tags editor with the given data.
 */
data class ClickOnTags(val data: Any?) : ScreenAction()
