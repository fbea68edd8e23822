package app.feed.action

/**
 * Sealed root of feed events, kept apart from the FeedAction hierarchy.
 */
sealed class FeedEvent
