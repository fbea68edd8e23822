/*
 * Emitted when an inappropriate-content error has no stored alert to show.
 */
package app.feed6

data object ShowCommunityGuidelineDialog: FeedScreenDefaults()
