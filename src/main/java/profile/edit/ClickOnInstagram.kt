/*
 * Event carrying the Instagram user name for the shared social screen.
 */
package profile.edit

data class ClickOnInstagram(
    val userName: String,
) : ScreenAction()
