/*
 * Tab event carrying a post ID and an error string.
 */
package app.feed6

data class RemovePostError(val postId: String, val error: String) : TabEvent()
