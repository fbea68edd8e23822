/*
 * Provides two composable image slots that draw nothing. Each checks that p1 is an
 * ImageComponentScope, then either skips its group or simply returns Unit.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.image.ImageComponentScope

class ImageComponentLambda(
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val comp = p2 as Composer
        val x = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                p1 as ImageComponentScope
                val bits = x
                // Nothing is drawn; only skips when the composer allows it.
                if ((bits and 0x11) == 0x10 && comp.skipping) {
                    comp.skipToGroupEnd()
                }
            }
            else -> {
                p1 as ImageComponentScope
                val bits = x
                // Uses the same test as kind 0: x 0x10 skips when the composer is skipping, while
                // 0x11 or 0 falls through.
                if ((bits and 0x11) == 0x10 && comp.skipping) {
                    comp.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * Shared instances, one per kind.
     */
    companion object {
        val CONTENT_INSTANCE = ImageComponentLambda(0)
        val PREVIEW_INSTANCE = ImageComponentLambda(1)
    }
}
