package profile.edit

/**
 * Destination of [ClickOnTags].
 */
data class NavigateToTags(val data: Any?) : Destination()
