/*
 * Exposes a FeedRepository that FeedFetchCollector reads and casts to HomeRepository.
 */
package app.feed4

import repository.FeedRepository

class FeedRepositoryRef(
    val feedRepository: FeedRepository
)
