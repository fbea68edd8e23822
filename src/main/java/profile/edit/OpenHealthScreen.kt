/*
 * Destination variant passing a nullable user profile to its target.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class OpenHealthScreen(val welnetixUserProfileDto: WelnetixUserProfileDto?) : Destination()
