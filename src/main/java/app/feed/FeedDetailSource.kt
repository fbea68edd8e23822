package app.feed

import app.repository.FeedRepository

/**
 * The remove-reply use case that CartViewModelFactory hands to PostCommentsViewModel; holds only
 * its repository.
 */
class FeedDetailSource(val feedRepository: FeedRepository)
