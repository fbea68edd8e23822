// Stand-in for the Stream chat SDK's DTO-to-model mapping under its obfuscated name Fb.b_2: a maps
// an attachment as the API sends it to the Attachment model.
package Fb

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.models.Attachment

object b_2 {
    /**
     * Only these fields are copied here; the SDK's mapping carries others too, such as the author
     * name.
     */
    @JvmStatic
    fun a(dto: AttachmentDto): Attachment = Attachment(
        type = dto.type,
        title = dto.title,
        text = dto.text,
        name = dto.name,
        imageUrl = dto.image_url,
        assetUrl = dto.asset_url,
        thumbUrl = dto.thumb_url,
        mimeType = dto.mime_type,
        fileSize = dto.file_size,
        extraData = dto.extraData.toMutableMap(),
    )
}
