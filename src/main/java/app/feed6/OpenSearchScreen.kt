/*
 * A one-off screen event, emitted when the search click intent arrives.
 */
package app.feed6

data object OpenSearchScreen: FeedScreenDefaults()
