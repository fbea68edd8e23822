/*
 * An action carrying the user profile, which may be null.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto as UserProfileDto

data class ClickOnSupport(val acmeUserProfileDto: UserProfileDto?) : ScreenAction()
