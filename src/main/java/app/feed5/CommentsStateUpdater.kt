/*
 * Builds a new screen state from a loaded list, choosing the state type and field by the kind
 * given at construction. Kinds 0 to 2 expect a ThreadScreenState and store the list as comments.
 * Kind 8 stores suggestions. Every other kind stores de-duplicated feeds on a FeedScreenState. A
 * state of the wrong type makes the cast throw.
 */
package app.feed5

import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import app.feed.model.SuggestionResult
import app.feed6.FeedScreenState

class CommentsStateUpdater(
    private val comments: List<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        // Image lists are de-duplicated by id, keeping the first occurrence
        return when (kind) {
            0 -> (state as ThreadScreenState).copy(isLoading = false, comments = comments as List<ReactionUser>)
            1 -> (state as ThreadScreenState).copy(isLoading = false, comments = comments as List<ReactionUser>)
            2 -> (state as ThreadScreenState).copy(isLoading = false, comments = comments as List<ReactionUser>)
            // distinctBy keeps the first item per id, so ids 1, 2, 1 become 1, 2; null items share
            // the key null, so only the first one stays.
            3 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>, isLoading = false)
            4 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>, isLoading = false)
            5 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>, isLoading = false)
            // Kind 6 alone accepts a null list, which leaves feeds null, and it keeps isLoading
            // unchanged.
            6 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>?)?.distinctBy { it?.id } as List<FeedResult>?)
            7 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>, isLoading = false)
            8 -> (state as FeedScreenState).copy(welnetixSuggestions = comments as List<SuggestionResult>)
            // Kind 9 and unknown kinds also leave isLoading as it was.
            9 -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>)
            else -> (state as FeedScreenState).copy(feeds = (comments as List<FeedResult?>).distinctBy { it?.id } as List<FeedResult>)
        }
    }
}
