/*
 * FeedAction carrying one activity id; instances with equal ids compare equal.
 */
package app.feed.action

data class GetReactionsOnPost(val activityId: String) : FeedAction()
