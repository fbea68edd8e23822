package repository

/**
 * The feed and search repository of app.account2 under the name HomeRepository implements; one
 * interface with FeedRepository, which the feed's use cases name.
 */
typealias HomeDataSource = FeedRepository
