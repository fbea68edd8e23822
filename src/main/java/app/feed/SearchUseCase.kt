package app.feed

import repository.FeedRepository

/**
 * Exposes the repository to SearchFeedFlow2, which reads it on each invocation.
 */
class SearchUseCase(
    val feedRepository: FeedRepository
)
