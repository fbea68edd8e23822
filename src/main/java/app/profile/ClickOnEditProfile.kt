/*
 * Action that carries the profile DTO to hand to the edit screen.
 */
package app.profile

import app.dto3.WelnetixUserProfileDto

data class ClickOnEditProfile(@JvmField val welnetixUserProfileDto: WelnetixUserProfileDto) : SocialAction()
