package app.feed

import app.repository.FeedRepository

/**
 * The unfriend use case that PostViewModelFactory hands to PostViewModel; holds only its repository.
 */
class FeedCountSource(val feedRepository: FeedRepository)
