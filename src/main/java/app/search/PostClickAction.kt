/*
 * Turns a click on a feed post into one event passed to onClick, chosen by kind. Several kinds
 * forward the post itself. The others wrap the post id and the author's user id into
 * friend-request, removal, chat or reaction events.
 */
package app.search

import app.feed.action.AcceptFriendRequest
import app.feed.action.AddFriend
import app.feed.action.CancelFriendRequest
import app.feed.action.ChatClicked
import app.feed.action.RemovePostActions
import app.feed.model.FeedResult
import app.feed6.ShowReactions

public final class PostClickAction(private val post: FeedResult, private val onClick: (Any?) -> Unit,
        private val kind: Int) : Function0<Unit> {

    /**
     * Takes the same values with the first two swapped and delegates to the primary constructor.
     */
    constructor(onClick: (Any?) -> Unit, post: FeedResult, kind: Int) : this(post, onClick, kind)

    override fun invoke(): Unit {
        when (kind) {
            // These kinds all send the raw FeedResult, leaving the receiver to decide what the
            // click means.
            0, 1, 2, 3, 4, 10 -> {
                onClick(this.post)
            }
            5 -> {
                // Each friend event gets the post id, the author's user id and the same fixed 6
                // and null arguments.
                val actorId = post.actor.profile.userId
                onClick(AddFriend(post.id, null, null, actorId, 6, null))
            }
            6 -> {
                onClick(RemovePostActions(post.id))
            }
            7 -> {
                val userId = post.actor.profile.userId
                onClick(CancelFriendRequest(post.id, null, null, userId, 6, null))
            }
            8 -> {
                val uid = post.actor.profile.userId
                onClick(AcceptFriendRequest(post.id, null, null, uid, 6, null))
            }
            9 -> {
                val chatUserId = post.actor.profile.userId
                // ChatClicked takes the user id as a string, so it is converted here.
                onClick(ChatClicked(chatUserId.toString()))
            }
            else -> {
                // Reached by any kind above 10 or below 0.
                onClick(ShowReactions(post.id, true))
            }
        }
    }
}
