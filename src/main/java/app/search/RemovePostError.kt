/*
 * Search intent pairing a post id with an error text about that post.
 */
package app.search

data class RemovePostError(val postId: String, val error: String) : SearchIntent()
