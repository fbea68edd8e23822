/*
 * One suggestion's id, profile fields, friendRequestStatus and zenlaTix, each nullable and null by
 * default.
 */
package app.feed.model

data class SuggestionResult(
    val id: Int? = null,
    val bio: String? = null,
    val friendRequestStatus: String? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val username: String? = null,
    val zenlaTix: String? = null
)
