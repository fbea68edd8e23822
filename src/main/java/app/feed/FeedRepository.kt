package app.feed

/** The feed repository under the name app/feed3 imports. */
typealias FeedRepository = repository.FeedRepository
