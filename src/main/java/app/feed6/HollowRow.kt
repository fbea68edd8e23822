/*
 * Lets a post id stand in for a feed post when a list is searched, by comparing ids only.
 */
package app.feed6

import app.feed.model.FeedResult

/**
 * A feed post as a list lookup key (FeedViewModel.collectFeeds finds a post's row with indexOf):
 * it equals the feed post with the same id.
 */
data class HollowRow(val postId: String, val isHollow: Boolean) {
    override fun equals(other: Any?): Boolean = when (other) {
        is FeedResult -> other.id == postId
        is HollowRow -> other.postId == postId && other.isHollow == isHollow
        else -> false
    }

    /**
     * Only the id is hashed, so keys that are equal by id share a hash.
     */
    override fun hashCode(): Int = postId.hashCode()
}
