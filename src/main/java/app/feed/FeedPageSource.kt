package app.feed

import app.repository.FeedRepository

/**
 * The friend suggestions use case that OrderViewModelFactory hands to FeedViewModel; holds only its
 * repository.
 */
class FeedPageSource(val feedRepository: FeedRepository)
