/*
 * Restartable composable callback that redraws the text-with-urls content by passing its captured
 * arguments, the composer and recomputed change flags to LayoutLines.textWithUrls.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import links.LayoutLines

class TextUrlsContent(
    @JvmField val text: String,
    @JvmField val urls: List<String>,
    @JvmField val modifier: Modifier,
    @JvmField val textStyle: Q0.c0_2?,
    @JvmField val colors: Q0.M_2,
    @JvmField val onLinkClick: ((String) -> Unit)?,
    @JvmField val onDismiss: (() -> Unit)?,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags1: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the captured flags is set to force recomposition, while changedFlags1 is passed
        // through unchanged.
        val i = updateChangedFlags(changedFlags or 1)
        LayoutLines.textWithUrls(
            text,
            urls,
            modifier,
            textStyle,
            colors,
            onLinkClick,
            onDismiss,
            composer,
            i,
            changedFlags1,
        )
    }
}
