/*
 * Compares replies by createdAt alone through compareValues. Replies with equal times tie and keep
 * their list order under a stable sort.
 */
package app.mapper

import app.feed.model.ReactionUser

/**
 * Orders the replies of a comment oldest first, by their creation time (ISO-8601 text, so text
 * order is time order); replies without a time come first.
 */
class CommentComparator : Comparator<ReactionUser> {
    override fun compare(a: ReactionUser, b: ReactionUser): Int =
        compareValues(a.createdAt, b.createdAt)
}
