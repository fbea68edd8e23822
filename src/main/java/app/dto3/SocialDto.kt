/*
 * Serializable pair of nullable social handles, each defaulting to null.
 */
package app.dto3

import java.io.Serializable

data class SocialDto(
    val instagram: String? = null,
    val tiktok: String? = null
):Serializable
