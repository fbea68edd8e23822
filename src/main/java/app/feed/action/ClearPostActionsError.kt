package app.feed.action

/**
 * Payload-free singleton FeedAction, so every use shares one instance.
 */
data object ClearPostActionsError : FeedAction()
