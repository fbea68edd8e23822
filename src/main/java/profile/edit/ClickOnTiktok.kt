/*
 * An action carrying a TikTok user name exactly as given.
 */
package profile.edit

data class ClickOnTiktok(val userName: String) : ScreenAction()
