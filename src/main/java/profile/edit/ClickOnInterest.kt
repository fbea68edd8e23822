/*
 * Event that opens the interest screen with a profile that is never null.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class ClickOnInterest(
    val welnetixUserProfileDto: WelnetixUserProfileDto,
) : ScreenAction()
