/*
 * Event carrying the about-you text that the dispatcher forwards to OpenAboutYou.
 */
package profile.edit

data class ClickOnIam(
    val iAmData: String,
) : ScreenAction()
