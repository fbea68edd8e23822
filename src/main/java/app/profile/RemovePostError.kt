/*
 * Pairs a post id with an error string as a value-compared SocialAction.
 */
package app.profile

data class RemovePostError(val postId: String, val error: String) : SocialAction()
