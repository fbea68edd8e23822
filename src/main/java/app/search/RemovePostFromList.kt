/*
 * Search intent naming a post to drop; SearchScreen sends it after post removal succeeds.
 */
package app.search

data class RemovePostFromList(val postId: String) : SearchIntent()
