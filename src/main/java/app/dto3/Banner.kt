package app.dto3

import java.io.Serializable

/**
 * A profile's banner as the profile reply gives it: the uploaded image's id and urls, or the
 * name of a built-in template.
 */
data class Banner(
    val id: Int? = null,
    val thumbnailUrl: String? = null,
    val url: String? = null,
    val template: String? = null
) : Serializable
