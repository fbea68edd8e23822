package profile.edit

/**
 * Destination of [ClickOnAddPhoto].
 */
data class NavigateToAddPhoto(val data: Any?) : Destination()
