// Stand-in for Stream Compose's attachment picker list (a bottom sheet's content) under the name
// the shrinker left it: one row per attachment, a tap picks it.
package ui.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Attachment

object ChatBottomSheet {
    @JvmStatic
    fun AttachmentList(attachments: List<Attachment>, onClick: (Attachment) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        Column(modifier) {
            attachments.forEach { attachment ->
                Text(attachment.title ?: attachment.name ?: attachment.assetUrl ?: "", Modifier.clickable { onClick(attachment) })
            }
        }
    }
}
