package profile.edit

/**
 * Removes the gallery image [index] (its id) shown in slot [position] (1 to 4).
 */
data class ClickOnImage(val index: Int, val position: Int) : ScreenAction()
