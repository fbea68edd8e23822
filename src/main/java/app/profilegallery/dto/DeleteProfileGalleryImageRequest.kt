/*
 * Request body naming one profile gallery image to delete; its id is serialized as image_id.
 */
package app.profilegallery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.profileGallery.DeleteProfileGalleryImageRequest")
data class DeleteProfileGalleryImageRequest(
    @SerialName("image_id")
    val imageId: Int? = null,
)
