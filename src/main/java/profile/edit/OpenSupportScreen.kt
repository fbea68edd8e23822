/*
 * Destination carrying a nullable user profile DTO, compared by value.
 */
package profile.edit

import app.dto3.WelnetixUserProfileDto as UserProfileDto

internal data class OpenSupportScreen(
    val welnetixUserProfileDto: UserProfileDto?,
) : Destination()
