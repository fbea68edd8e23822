/*
 * Declares a body-less class taking a FeedRepository that it does not store.
 */
package app.feed4

import repository.FeedRepository

class FeedRepositoryGuard(
    feedRepository: FeedRepository
)
