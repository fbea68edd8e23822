/*
 * Supplies a stored j_2 value lazily as a Function0. Every kind, including 1, returns that same
 * model, so the tag never changes the result.
 */
package app.chat.ui3

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import o3.j_2

class ImageModelLambda(
    val model: j_2,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
    val model = model
    when (kind) {
        0 -> return model
        1 -> {
    MediaGalleryPreviewActivity.Companion
            return model
        }
        else -> return model
    }
}
}
