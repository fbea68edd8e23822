package profile.edit

/**
 * Opens the add-photo step with the given data.
 */
data class ClickOnAddPhoto(val data: Any?) : ScreenAction()
