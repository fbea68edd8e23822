/*
 * Supplies a stored string lazily as a Function0. Kinds 0 to 2 return the string as is, and any
 * other kind returns an Int: its hashCode minus a fixed offset.
 */
package app.chat.ui3

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity

class ImagePreviewUrlLambda(
    val value: String,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
    val value = value
    when (kind) {
        0 -> return value
        1 -> {
    MediaGalleryPreviewActivity.Companion
            return value
        }
        2 -> return value
        // Key derived from the message id.
        else -> return value.hashCode().minus(1011292625)
    }
}
}
