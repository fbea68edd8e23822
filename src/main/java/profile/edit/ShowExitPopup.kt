package profile.edit

/**
 * Shows or hides the popup that asks before leaving the screen.
 */
data class ShowExitPopup(val isShow: Boolean) : ScreenAction()
