package profile.edit

/**
 * Selects the gallery slot (1 to 4) that the next image action applies to.
 */
data class SetImagePosition(val position: Int) : ScreenAction()
