package app.feed

import app.repository.FeedRepository

/**
 * The remove-comment use case that CartViewModelFactory hands to PostCommentsViewModel; holds only
 * its repository.
 */
class FeedRefreshSource(val feedRepository: FeedRepository)
