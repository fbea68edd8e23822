// Stand-ins for Stream Compose's attachment composables under the names the shrinker left them
// (compiled-form calls: composer and flags last): a file attachment row, an attachment factory's
// content and a media preview tile, as screen-tree nodes named by the attachment.
package ui.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Attachment
import ui.attachmentstate.AttachmentState

/** The attachment's name as the rows show it. */
internal fun Attachment.label(): String = title ?: name ?: assetUrl ?: imageUrl ?: ""

object ResponseUtils {
    /** A file attachment row: its name; [isSelected] marks it chosen. */
    @JvmStatic
    fun FileAttachmentItem(attachment: Attachment, isSelected: (Attachment) -> Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        emitNode("file", modifier) { text = attachment.label(); checked = isSelected(attachment) }
    }
}

object TypeInfoFactory {
    /** An attachment factory's content for the message in [state]: the given [content]. */
    @JvmStatic
    fun AttachmentStateContent(state: AttachmentState, modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        Box(modifier) { content(composer, 0) }
    }
}

object MediaAttachmentPreviews {
    /** A media attachment's tile: [content] draws it; a tap opens it. */
    @JvmStatic
    fun MediaAttachmentPreview(attachment: Attachment, onClick: (Attachment) -> Unit, content: (Attachment, Composer, Int) -> Unit,
        composer: Composer, changed: Int) {
        Box(Modifier.clickable { onClick(attachment) }) { content(attachment, composer, 0) }
    }
}
