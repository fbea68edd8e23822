/*
 * Intent carrying a friend request button's action and target user id.
 */
package app.notification

import friends.FriendRequestAction

data class ClickOnFriendRequestAction(
    val action: FriendRequestAction, val userId: Int) : NotificationAction()
