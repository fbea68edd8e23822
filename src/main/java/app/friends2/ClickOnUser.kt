package app.friends2

import dto.WelnetixUserDto

/**
 * Sent when a row other than the login user's own is tapped.
 */
data class ClickOnUser(val user: WelnetixUserDto) : FriendsListAction()
