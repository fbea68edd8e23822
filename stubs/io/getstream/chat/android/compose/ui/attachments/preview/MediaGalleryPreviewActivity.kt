// Stand-in for the Stream chat Compose SDK's media gallery screen: its companion, which
// app/shared/util's InitTask reads under the obfuscated name Z (its type is Yc.q_2), the job that
// shares a file and the gallery's view model with the attachment the user was asked about.
package io.getstream.chat.android.compose.ui.attachments.preview

import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.Job

class MediaGalleryPreviewViewModel {
    var promptedAttachment: Attachment? = null
}

open class MediaGalleryPreviewActivity : androidx.activity.ComponentActivity() {
    var fileSharingJob: Job? = null
    val mediaGalleryPreviewViewModel = MediaGalleryPreviewViewModel()

    companion object {
        @JvmField val Z = Yc.q_2()
    }
}
