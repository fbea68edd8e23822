/*
 * Post action that carries only the id of the post it targets.
 */
package app.chat.ui2

data class RemovePostLoading(val postId: String) : PostAction()
