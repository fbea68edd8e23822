/*
 * Destination variant carrying a nullable user profile for image editing.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto

data class OpenEditProfileImage(val welnetixUserProfileDto: WelnetixUserProfileDto?) : Destination()
