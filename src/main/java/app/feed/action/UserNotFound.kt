package app.feed.action

/**
 * The post actions' answer when a tapped user's profile doesn't exist; the screens show a dialog.
 */
data object UserNotFound : FeedEvent()
