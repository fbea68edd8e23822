/*
 * Pairs a list of ReactionUser results with a next string that defaults to empty.
 */
package app.feed.model

data class CommentListDto
    (
        @JvmField val next: String = "",
        val results: List<ReactionUser>
    )
