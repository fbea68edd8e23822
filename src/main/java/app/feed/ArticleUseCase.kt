/*
 * Holds the FeedRepository that ArticleDetailFlow reads article details from.
 */
package app.feed

import repository.FeedRepository

class ArticleUseCase(
    val feedRepository: FeedRepository
)
