// Stand-in for the Stream chat Compose SDK's media gallery screen: only its companion, which
// app/shared/util's InitTask reads under the obfuscated name Z (its type is Yc.q_2).
package io.getstream.chat.android.compose.ui.attachments.preview

open class MediaGalleryPreviewActivity : androidx.activity.ComponentActivity() {
    companion object {
        @JvmField val Z = Yc.q_2()
    }
}
