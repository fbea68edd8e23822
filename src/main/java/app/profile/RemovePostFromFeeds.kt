/*
 * A value-compared SocialAction that carries only a post id.
 */
package app.profile

data class RemovePostFromFeeds(val postId: String) : SocialAction()
