package profile.edit

/**
 * Destination of [ClickOnAbout].
 */
data class NavigateToAbout(val data: Any?) : Destination()
