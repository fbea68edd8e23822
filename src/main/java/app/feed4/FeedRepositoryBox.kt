package app.feed4

import repository.FeedRepository

/**
 * Exposes the feed repository to FeedRefreshCollector; holds no other state.
 */
class FeedRepositoryBox(
    val feedRepository: FeedRepository
)
