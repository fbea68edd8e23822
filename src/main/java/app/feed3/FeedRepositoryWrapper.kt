package app.feed3

import app.feed.FeedRepository

/**
 * Wraps the repository that LoadFeedsCoroutine casts to HomeRepository.
 */
class FeedRepositoryWrapper(val feedRepository: FeedRepository)
