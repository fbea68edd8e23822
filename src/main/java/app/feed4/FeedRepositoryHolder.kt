/*
 * Exposes a FeedRepository that FeedSyncCollector reads and casts to HomeRepository.
 */
package app.feed4

import repository.FeedRepository

class FeedRepositoryHolder(
    val feedRepository: FeedRepository
)
