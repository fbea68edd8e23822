/*
 * Reaction record whose latestChildren, reactionCount and replyComments hold further ReactionUser
 * lists, so reactions can nest. Only actor, reactionId, ownReaction and replyComments are var, so
 * only these can be reassigned after construction.
 */
package app.feed.model

import reaction.CommentNode

data class ReactionUser(
    var actor: Actor? = null,
    @JvmField var reactionId: String? = null,
    val foreignId: String? = null,
    val postId: String? = null,
    val kind: String? = "",
    val data: ImageAltText? = null,
    var ownReaction: CommentNode? = null,
    val latestChildren: Map<String, List<ReactionUser>>? = null,
    var replyComments : List<ReactionUser>? = null,
    val reactionCount: Map<String, List<ReactionUser>>? = null,
    val parent: String? = "",
    val createdAt: String? = "",
    @JvmField val updatedAt: String? = "",
    val userId: String? = "",
)
