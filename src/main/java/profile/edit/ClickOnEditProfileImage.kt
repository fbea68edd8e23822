/*
 * Event that opens the profile image editor with a possibly null profile.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class ClickOnEditProfileImage(
    val welnetixUserProfileDto: WelnetixUserProfileDto?,
) :
    ScreenAction()
