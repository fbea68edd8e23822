/*
 * One reducer class covers four thread steps, chosen by kind at construction. Each call returns a
 * new state through copy, and kinds other than 16 to 19 hand back the state unchanged.
 */
package app.state

import app.feed.model.ReactionUser
import app.feed5.ThreadScreenState

/**
 * The post thread's upload steps that carry a text (a shrinker-merged reducer; [kind] picks the
 * step): a comment on the post [value] (16) or a reply to the comment [value] (17) starts
 * uploading, which the thread keeps as its pending comment until the upload ends; a later stage of
 * that upload (18 for a comment, 19 for a reply), as the live channel reports it, is the new first
 * value of the pending pair.
 */
class TextStateUpdate(private val value: String, private val kind: Int) : (ThreadScreenState) -> ThreadScreenState {
    override fun invoke(state: ThreadScreenState): ThreadScreenState = when (kind) {
        16 -> state.copy(createComment = Pair(value, ReactionUser(postId = value)), commentSuccess = null)
        17 -> state.copy(createComment = Pair(value, ReactionUser(parent = value)), commentSuccess = null)
        // When no comment is pending, the field stays null. For example, a pending ("p1", user)
        // with kind 18 and value "c9" becomes ("c9", user).
        18, 19 -> state.copy(createComment = state.createComment?.let { Pair(value, it.second) })
        else -> state
    }
}
