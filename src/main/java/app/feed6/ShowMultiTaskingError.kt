/*
 * Emitted when a new post is sent while another is still uploading.
 */
package app.feed6

data object ShowMultiTaskingError: FeedScreenDefaults()
