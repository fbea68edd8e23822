/*
 * Maps an integer kind to one feed action built from a post and hands it to onPostIntent when
 * invoked. The class is a () -> Unit, so an instance can be passed wherever a no-argument callback
 * is expected, with kind and post fixed at construction.
 */
package app.search

import app.feed.action.AcceptFriendRequest
import app.feed.action.AddFriend
import app.feed.action.CancelFriendRequest
import app.feed.action.ChatClicked
import app.feed.action.FeedAction
import app.feed.action.RemovePostActions
import app.feed.model.FeedResult
import app.post.ShowPostReactions

class PostIntentAction(val kind: Int, val post: FeedResult?, val onPostIntent: (FeedAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 4 and 6 to 10 build the same actions; 5 sends the search ShowReactions while
        // 11 sends ShowPostReactions.
        when (kind) {
            0 -> {
                val userData = post?.actor?.userData
                // Nothing is sent when the post or its actor's user data is null.
                if (post != null && userData != null) onPostIntent(AddFriend(post.id, userId = userData.userId))
            }
            1 -> post?.id?.let { onPostIntent(RemovePostActions(it)) }
            2 -> {
                val userData = post?.actor?.userData
                if (post != null && userData != null) onPostIntent(CancelFriendRequest(post.id, userId = userData.userId))
            }
            3 -> {
                val userData = post?.actor?.userData
                if (post != null && userData != null) onPostIntent(AcceptFriendRequest(post.id, userId = userData.userId))
            }
            // If the chain is null, toString on it yields the text "null", which is then sent as
            // the id.
            4 -> onPostIntent(ChatClicked(post?.actor?.userData?.userId.toString()))
            5 -> post?.id?.let { onPostIntent(ShowReactions(it, true)) }
            6 -> {
                val userData = post?.actor?.userData
                if (post != null && userData != null) onPostIntent(AddFriend(post.id, userId = userData.userId))
            }
            7 -> post?.id?.let { onPostIntent(RemovePostActions(it)) }
            8 -> {
                val userData = post?.actor?.userData
                if (post != null && userData != null) onPostIntent(CancelFriendRequest(post.id, userId = userData.userId))
            }
            9 -> {
                val userData = post?.actor?.userData
                if (post != null && userData != null) onPostIntent(AcceptFriendRequest(post.id, userId = userData.userId))
            }
            10 -> onPostIntent(ChatClicked(post?.actor?.userData?.userId.toString()))
            11 -> post?.id?.let { onPostIntent(ShowPostReactions(it, true)) }
            // Kinds 12 to 15 require a non-null post; a null one throws NullPointerException at
            // post!!.
            12 -> onPostIntent(AddFriend(post!!.id, userId = post.actor.userData.userId))
            13 -> onPostIntent(CancelFriendRequest(post!!.id, userId = post.actor.userData.userId))
            14 -> onPostIntent(AcceptFriendRequest(post!!.id, userId = post.actor.userData.userId))
            15 -> onPostIntent(ChatClicked(post!!.actor.userData.userId.toString()))
            else -> {
                // Every other kind, negatives included, removes post actions and also needs a
                // non-null post.
                onPostIntent(RemovePostActions(post!!.id))
            }
        }
    }
}
