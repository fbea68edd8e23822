// Stand-in for the Stream chat Compose SDK's share job of its media gallery, under the name the
// shrinker left it (the gallery launches it and keeps it as fileSharingJob): the attachment's link
// goes out through the system share sheet (no file is downloaded here). The third argument is the
// compiled form's continuation slot.
package app.preview.ui

import android.content.Intent
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.CoroutineScope

class FetchItemRequest(
    private val activity: MediaGalleryPreviewActivity,
    private val attachment: Attachment,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val link = attachment.assetUrl ?: attachment.imageUrl ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
