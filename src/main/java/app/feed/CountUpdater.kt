package app.feed

import app.repository.FeedRepository

/**
 * Holds only the repository used by UpdateCountFlow.
 */
class CountUpdater(val feedRepository: FeedRepository)
