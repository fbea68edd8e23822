/*
 * Destination variant carrying a nullable user profile for its target.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class OpenProfileBannerScreen(val welnetixUserProfileDto: WelnetixUserProfileDto?) : Destination()
