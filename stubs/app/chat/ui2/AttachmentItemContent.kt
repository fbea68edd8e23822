// Stand-in for the Stream chat Compose UI's composer attachment preview item, under the name the
// app's merged callbacks use: the picked attachment's name and a button that removes it.
package app.chat.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import io.getstream.chat.android.models.Attachment

fun AttachmentItemContent(attachment: Attachment, onAttachmentRemoved: (Any?) -> Unit) {
    Row {
        Text(text = attachment.name ?: attachment.title ?: "Attachment")
        IconButton(onClick = { onAttachmentRemoved(attachment) }) { Text(text = "Remove") }
    }
}
