/*
 * Action sent when the banner edit is clicked, carrying the profile, which may be null.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class ClickOnBannerEdit(
    val welnetixUserProfileDto: WelnetixUserProfileDto?
): ScreenAction()
