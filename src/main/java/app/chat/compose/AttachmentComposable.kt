/*
 * Wraps five unrelated composable calls in one zero-argument composable object. The constructor
 * captures a mode, up to three untyped values and an index, and invoke casts those values back to
 * the parameter types of the call that mode selects.
 */
package app.chat.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.messages.MessageItem
import app.chat.state.AttachmentState
import app.chat.ui.ImageItem
import app.content.ImageData
import app.ui.layout.TypedBox
import app.ui.wrappers.AttachmentSection
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

/** Shows one of five composables, chosen by [mode], with the captured values. */
internal class AttachmentComposable(
    private val mode: Int,
    private val first: Any,
    private val second: Any?,
    private val third: Any?,
    private val index: Int,
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Modes 0 to 3 each pick a fixed call, and every other value falls through to ImageItem;
        // only modes 1, 3 and the fallback use index.
        when (mode) {
            // third is cast to a non-nullable content lambda here, so it must not be null in mode
            // 0.
            0 -> TypedBox(first as AttachmentOrigin, second as p0.C_2?, third as @Composable ColumnScope.() -> Unit)
            1 -> AttachmentSection(first as AttachmentState, index, second as Modifier, third as (@Composable () -> Unit)?)
            2 -> MessageItem(first as Message, second as (Message) -> Unit, third as ((Message) -> Unit)?)
            3 -> (first as MediaGalleryPreviewActivity).C(second as Attachment, third as E4.v_2, index)
            else -> ImageItem(first as ImageData, index, second as ((Int) -> Unit)?, third as (() -> Unit)?)
        }
    }
}
