// Stand-in for the Stream chat SDK's attachment as the API sends it (not served); Fb.b_2.a maps it
// to the Attachment model.
package io.getstream.chat.android.client.api2.model.dto

data class AttachmentDto(
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
    val name: String? = null,
    val image_url: String? = null,
    val asset_url: String? = null,
    val thumb_url: String? = null,
    val mime_type: String? = null,
    val file_size: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
)
