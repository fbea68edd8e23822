/*
 * Holds the feed repository that SaveItemsFlow reads when saving items.
 */
package app.feed

import app.repository.FeedRepository

class ItemsSaver(val feedRepository: FeedRepository)
