package app.feed

import app.repository.FeedRepository

/**
 * The post's reactions use case that PostViewModelFactory hands to PostViewModel; holds only its
 * repository.
 */
class FeedSearchSource(val feedRepository: FeedRepository)
