// Stand-in for the Stream chat Compose SDK's media gallery screen: its companion, which
// app/shared/util's InitTask reads under the obfuscated name Z (its type is Yc.q_2), the job that
// shares a file, the gallery's view model with the attachment the user was asked about, and the
// gallery's content.
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.Job

class MediaGalleryPreviewViewModel {
    var promptedAttachment: Attachment? = null
}

open class MediaGalleryPreviewActivity : androidx.activity.ComponentActivity() {
    var fileSharingJob: Job? = null
    val mediaGalleryPreviewViewModel = MediaGalleryPreviewViewModel()

    /** The gallery's pages, one per attachment, named by its title or url; [pagerState] is not read (every page shows). */
    fun GalleryContent(attachments: ArrayList<Attachment>, pagerState: Any?, composer: Composer, changed: Int) {
        Column {
            attachments.forEach { Text(it.title ?: it.imageUrl ?: it.assetUrl ?: it.name.orEmpty()) }
        }
    }

    companion object {
        @JvmField val Z = Yc.q_2()
    }
}
