package profile.edit

/**
 * Destination of [EditHeight].
 */
data class NavigateToEditHeight(val height: Any?) : Destination()
