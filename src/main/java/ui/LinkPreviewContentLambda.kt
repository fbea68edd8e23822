/*
 * Restart lambda for Compose: when the group re-runs, invoke calls Xh.r_2.d again with the stored
 * content, link preview and click handler.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import i0.r_2
import io.getstream.chat.android.models.LinkPreview

internal class LinkPreviewContentLambda(
    private val content: r_2,
    private val linkPreview: LinkPreview,
    private val onClick: Function1<LinkPreview, Unit>,
    private val changed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int,) {
        // The incoming changed argument is ignored; the flags stored at construction, with bit 0
        // set, go through updateChangedFlags.
        val int = updateChangedFlags(this.changed or 1)
        Xh.r_2.d(this.content, this.linkPreview, this.onClick, composer, int)
    }
}
