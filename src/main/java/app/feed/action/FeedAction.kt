package app.feed.action

/**
 * Sealed root: its subclasses must share this package and module, so a when over it can be
 * exhaustive.
 */
sealed class FeedAction
