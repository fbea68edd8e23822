/*
 * Tab event that carries only the ID of a post.
 */
package app.feed6

data class RemovePostFromList(val postId: String) : TabEvent()
