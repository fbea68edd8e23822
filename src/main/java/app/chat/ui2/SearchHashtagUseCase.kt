/*
 * Passes a hashtag and its paging cursor straight to the repository's topic feed and returns that
 * flow as is, so paging and errors are the repository's.
 */
package app.chat.ui2

import app.feed.model.FeedResult
import kotlinx.coroutines.flow.Flow
import repository.FeedRepository

/**
 * The posts of a hashtag (its topic feed), one page after the post [lastId] (null: the first page);
 * a failed request ends the flow with its error.
 */
class SearchHashtagUseCase(private val feedRepository: FeedRepository) {
    operator fun invoke(hashtag: String, lastId: String?): Flow<List<FeedResult?>> =
        feedRepository.getTopicFeed(hashtag, lastId)
}
