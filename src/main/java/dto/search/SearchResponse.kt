/*
 * Models a search reply for kotlinx.serialization: an envelope holding a status code, message and
 * success flag around lists of posts, users and hashtags. Keys absent from the JSON fall back to
 * the defaults, so an empty body still yields empty lists.
 */
package dto.search

import app.feed2.Activity2 as PostDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(
    val code: Int? = 0,
    val data: Data? = Data(),
    val message: String? = "",
    val success: Boolean? = false,
) {
    /**
     * The hashtag list is read from the JSON key "tags".
     */
    @Serializable
    data class Data(
        val posts: List<PostDto>? = emptyList(),
        val users: List<User>? = emptyList(),
        @SerialName("tags")
        val hashtags: List<Hashtag>? = emptyList(),
    ) {
        @Serializable
        data class User(
            val id: Int? = null,
            @SerialName("image_url")
            val imageUrl: String? = null,
            val name: String? = null,
            val username: String? = null,
        )

        /**
         * The count is kept as a string, exactly as received.
         */
        @Serializable
        data class Hashtag(
            val name: String? = null,
            val count: String? = null,
        )
    }
}
