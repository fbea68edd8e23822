/*
 * Holds an optional foreign id, actor and post id, all defaulting to null.
 */
package app.reactions

import app.feed.model.Actor

data class AddReactionResponseDto(
    val foreignId : String? = null,
    val actor : Actor? = null,
    val postId : String? = null,
)
