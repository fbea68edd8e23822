package app.profile

import app.feed.action.FeedAction
import app.feed.action.UserClicked
import app.feed.action.HashtagClicked
import app.friends2.FriendStatus
import app.friends2.ClickOnAcceptFriend
import app.friends2.ClickOnAddFriend
import app.friends2.ClickOnChat
import app.friends2.ClickOnRemoveFriend
import app.friends2.FriendsListAction
import blockeduser.BlockedUser
import blockeduser.BlockedUserAction
import blockeduser.ClickOnUser
import blockeduser.ClickOnUnBlockUser
import dto.WelnetixUserDto

fun userClickHandler(callback: (FeedAction) -> Unit): (String) -> Unit = {
    callback(UserClicked(it))
}

fun hashtagClickHandler(callback: (FeedAction) -> Unit): (String) -> Unit = {
    callback(HashtagClicked(it))
}

/**
 * The user id is sent as a string, from toString on welnetixUserDto.userId.
 */
fun blockedUserClickHandler(callback: (BlockedUserAction) -> Unit): (BlockedUser) -> Unit = {
    callback(ClickOnUser(it.welnetixUserDto.userId.toString()))
}

fun unblockUserHandler(callback: (BlockedUserAction) -> Unit): (BlockedUser) -> Unit = {
    callback(ClickOnUnBlockUser(it))
}

/**
 * Maps each friend status to its click action; the exhaustive when makes any new FriendStatus fail
 * to compile until it is handled.
 */
fun friendActionHandler(callback: (FriendsListAction) -> Unit): (WelnetixUserDto) -> Unit = { data ->
    when (FriendStatus.findFriendStatus(data.friendRequestStatus)) {
        FriendStatus.FRIENDS -> callback(ClickOnRemoveFriend(data.userId))
        FriendStatus.REQUEST_RECEIVED -> callback(ClickOnAcceptFriend(data.userId))
        // A sent request leads to chat here, while FriendButtonLabel labels that status "Pending".
        FriendStatus.REQUEST_SENT -> callback(ClickOnChat(data.userId))
        FriendStatus.NONE -> callback(ClickOnAddFriend(data.userId))
        // Removed, declined and blocked statuses send no action at all.
        FriendStatus.REMOVED_FRIEND,
        FriendStatus.DECLINED_REQUEST,
        FriendStatus.FRIEND_BLOCKED -> Unit // No action for these states
    }
}
