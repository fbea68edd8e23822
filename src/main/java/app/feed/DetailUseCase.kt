/*
 * Holds the FeedRepository from which FeedDetailFlow loads feed details.
 */
package app.feed

import repository.FeedRepository

class DetailUseCase(
    val feedRepository: FeedRepository
)
