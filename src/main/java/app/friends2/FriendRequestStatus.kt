package app.friends2

import dto.WelnetixUserDto

/**
 * The user with [status] as the friend request status the list shows, as the profile's reducer
 * sets it on the viewed profile.
 */
fun WelnetixUserDto.updateStatus(status: FriendStatus): WelnetixUserDto = copy(friendRequestStatus = status.status)
