/*
 * Destination variant whose user profile, unlike its siblings, must be non-null.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class OpenInterestScreen(val welnetixUserProfileDto: WelnetixUserProfileDto) : Destination()
