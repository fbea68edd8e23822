/*
 * Event that opens the health screen; the profile may be null.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class ClickOnHealth(
    val welnetixUserProfileDto: WelnetixUserProfileDto?,
) : ScreenAction()
