package feed

/** A feed item as its body row reads it: the body text. */
data class FeedItem(val content: String? = null)
