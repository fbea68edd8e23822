package app.guidelines

/**
 * What the guidelines screen sends its view model: ticking the acceptance box, and the button
 * that enters the app.
 */
sealed class GuidelineAction {
    /** Ticks or unticks "I accept the guidelines". */
    data object AcceptGuidelines : GuidelineAction()

    /** Submits the acceptance, then logs in with the stored credentials. */
    data object ClickLetsGo : GuidelineAction()
}
