// Stand-in for the Stream chat Compose SDK's storage helper (not served): the attachments made from
// the picker's items (an item that is an attachment already is kept; another is named by its text).
package storage

import io.getstream.chat.android.models.Attachment

class StorageHelper {
    fun toAttachments(items: List<Any?>): List<Attachment> =
        items.map { it as? Attachment ?: Attachment(title = it?.toString()) }
}
