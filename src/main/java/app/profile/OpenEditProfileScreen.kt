/*
 * UI event carrying a whole WelnetixUserProfileDto, compared by that DTO.
 */
package app.profile

import app.dto3.WelnetixUserProfileDto

data class OpenEditProfileScreen(val welnetixUserProfileDto: WelnetixUserProfileDto) : UiEvent()
