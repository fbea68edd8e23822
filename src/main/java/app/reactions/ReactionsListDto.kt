/*
 * A count alongside a nullable list of Reaction entries.
 */
package app.reactions

data class ReactionsListDto(
    val count: Int,
    val reactionsList: List<Reaction>?
)
