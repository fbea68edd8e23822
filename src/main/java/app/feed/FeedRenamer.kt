package app.feed

import app.repository.FeedRepository

/**
 * Holds only the repository used by RenameFeedFlow.
 */
class FeedRenamer(val feedRepository: FeedRepository)
