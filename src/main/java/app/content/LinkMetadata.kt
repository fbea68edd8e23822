/*
 * Holds fetched page details and is Serializable so it can be stored or passed whole.
 */
package app.content

import java.io.Serializable

data class LinkMetadata(
    val title: String = "",
    val description: String = "",
    val baseurl: String = "",
    val url: String = "",
    val image: String = "",
): Serializable {
    /**
     * Only title, description and image are printed; baseurl and url are left out.
     */
    override fun toString(): String {
        return "Title: $title\nDescription: $description\nImage: $image"
    }
}
