/*
 * Serializable request body holding an optional image id, written under the key image_id.
 */
package app.banner2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.banner.BannerDeleteRequest")
data class BannerDeleteRequest(
    @SerialName("image_id")
    val imageId: Int? = null
)
