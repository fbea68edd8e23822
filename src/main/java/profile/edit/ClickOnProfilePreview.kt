package profile.edit

/**
 * Asks for a preview of the profile as others see it.
 */
data object ClickOnProfilePreview : ScreenAction()
