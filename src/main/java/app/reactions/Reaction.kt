/*
 * A nullable user reaction entry; only friendStatus can change after construction.
 */
package app.reactions

data class Reaction(
    var friendStatus: String? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val reaction: String? = null,
    val userId: Int? = null,
    val username: String? = null
)
