package profile.edit

/**
 * Asks to save the edited profile.
 */
data object ClickOnSave : ScreenAction()
