/*
 * Mentioned user's id and username, both nullable yet defaulting to empty strings.
 */
package app.feed.model

data class MentionUser(
    val userId: String? = "",
    val username: String? = "",
)
