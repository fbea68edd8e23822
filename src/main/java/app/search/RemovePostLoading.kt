/*
 * Post intent naming, by its id, the post whose loading should be removed.
 */
package app.search

data class RemovePostLoading(val postId: String) : PostIntent()
