/*
 * Factory functions wrap a screen callback into small lambdas that turn raw UI inputs into typed
 * actions. The inputs are a string, a BlockedUser or a user DTO. Each returned lambda keeps only
 * the callback and emits at most one action per call. The friend handler picks its action from the
 * user's friend request status.
 */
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
import blockeduser.BlockedUserIntent as BlockedUserAction
import blockeduser.ClickOnUser
import blockeduser.ClickOnUnBlockUser
import dto.WelnetixUserDto

/**
 * Each call forwards its string unchanged as the payload of one UserClicked action.
 */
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
    callback(ClickOnUser(it.welnetixUserDto.id.toString()))
}

/**
 * The whole BlockedUser is passed on, unlike the click handler above, which sends only an id
 * string.
 */
fun unblockUserHandler(callback: (BlockedUserAction) -> Unit): (BlockedUser) -> Unit = {
    callback(ClickOnUnBlockUser(it))
}

/**
 * Every FriendStatus value is listed. Each of the first four statuses sends exactly one action
 * carrying data.id, and the last three send nothing.
 */
fun friendActionHandler(callback: (FriendsListAction) -> Unit): (WelnetixUserDto) -> Unit = { data ->
    when (FriendStatus.findFriendStatus(data.friendRequestStatus)) {
        FriendStatus.FRIENDS -> callback(ClickOnChat(data.id))
        FriendStatus.REQUEST_RECEIVED -> callback(ClickOnAcceptFriend(data.id))
        // A sent request is cancelled (FriendButtonLabel labels it "Pending", friends "Chat").
        FriendStatus.REQUEST_SENT -> callback(ClickOnRemoveFriend(data.id))
        FriendStatus.NONE -> callback(ClickOnAddFriend(data.id))
        FriendStatus.REMOVED_FRIEND,
        FriendStatus.DECLINED_REQUEST,
        FriendStatus.FRIEND_BLOCKED -> Unit // No action for these states
    }
}
