package app.feed6

/**
 * The one-time effects the feed's view model sends to its screen (open the search or a thread,
 * end a post's loading, show an error or a dialog).
 */
sealed class FeedScreenDefaults
