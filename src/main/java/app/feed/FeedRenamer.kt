package app.feed

import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the repository used by RenameFeedFlow.
 */
class FeedRenamer(val feedRepository: FeedRepository) {
    /** A post's comments after [lastCommentId] (the repository's renameFeed is its comments call), through RenameFeedFlow. */
    operator fun invoke(postId: String, lastCommentId: String?): Flow<Any?> =
        flow { RenameFeedFlow(this@FeedRenamer, postId, lastCommentId ?: "").initialize(this) }
}
