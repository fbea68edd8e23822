package app.feed6

import app.feed.model.FeedResult

/** A post as the feed shows it. */
typealias FeedItemUiModel = FeedResult

/** A post not saved yet (an optimistic row without the server's id). */
val FeedItemUiModel.isHollow: Boolean get() = id.isEmpty()
