// Stand-in for the Stream chat Compose SDK's media gallery screen: its companion, which
// app/shared/util's InitTask reads under the obfuscated name Z (its type is Yc.q_2), the share job
// and the attachment prompted for sharing that the app's lambdas keep on it, and its gallery
// content (one image node per attachment; no pager scrolls).
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.Job

open class MediaGalleryPreviewActivity : androidx.activity.ComponentActivity() {
    companion object {
        @JvmField val Z = Yc.q_2()
    }

    /** The gallery's view model: the attachment a share was prompted for. */
    class ViewModel {
        var promptedAttachment: Attachment? = null
    }

    var fileSharingJob: Job? = null
    val mediaGalleryPreviewViewModel = ViewModel()

    fun GalleryContent(attachments: ArrayList<Attachment>, pagerState: PagerState, composer: Composer, changed: Int) {
        attachments.forEach { emitNode("image") { text = it.imageUrl ?: it.title } }
    }
}
