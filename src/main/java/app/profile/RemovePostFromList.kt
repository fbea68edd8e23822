/*
 * Wraps a single post id as a SocialAction value.
 */
package app.profile

/**
 * As a data class, instances with equal postId compare equal.
 */
data class RemovePostFromList(val postId: String) : SocialAction()
