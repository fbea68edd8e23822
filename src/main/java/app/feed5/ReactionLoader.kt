/*
 * Loads one reaction by id: emits a UI event, then feeds the sync source's results to
 * FeedUpdater's posts path.
 */
package app.feed5

import app.post.compose.UiEvent

class ReactionLoader(
    private val repository: PostCommentsViewModel,
    private val reactionId: String
) {
    suspend fun load(){
        repository.reduceState(UiEvent(15))
        repository.feedSyncSource.flow(listOf(reactionId))
            .collect(FeedUpdater(repository, reactionId, 0))
    }
}
