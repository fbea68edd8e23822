package app.repository

/** The feed repository under the name these callers import. */
typealias FeedRepository = repository.FeedRepository
