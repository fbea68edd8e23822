// Stand-in for the Stream chat Compose SDK's storage helper (not served): the attachments made from
// the picker's items (an item that is an attachment already is kept; a picked file's uri becomes a
// file attachment to upload, typed by its MIME type; another is named by its text).
package storage

import android.net.Uri
import android.webkit.MimeTypeMap
import io.getstream.chat.android.models.Attachment
import java.io.File

class StorageHelper {
    fun toAttachments(items: List<Any?>): List<Attachment> =
        items.map { item ->
            when {
                item is Attachment -> item
                item is Uri && item.scheme == "file" -> fileAttachment(File(item.path!!))
                item is File -> fileAttachment(item)
                else -> Attachment(title = item?.toString())
            }
        }

    private fun fileAttachment(file: File): Attachment {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
        val type = when {
            mimeType.startsWith("image/") -> "image"
            mimeType.startsWith("video/") -> "video"
            else -> "file"
        }
        return Attachment(type = type, name = file.name, title = file.name, mimeType = mimeType, fileSize = file.length().toInt(), upload = file)
    }
}
