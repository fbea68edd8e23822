package app.feed.action

/**
 * Payload-free singleton FeedAction; being a data object, its toString prints its name.
 */
data object ClearPostActionsReactions : FeedAction()
