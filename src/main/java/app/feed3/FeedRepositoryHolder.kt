package app.feed3

import app.feed.FeedRepository

/**
 * Holds the repository that LoadFeedCoroutine casts to HomeRepository on each call.
 */
class FeedRepositoryHolder(val feedRepository: FeedRepository)
