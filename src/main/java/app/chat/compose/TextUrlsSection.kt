/*
 * Restartable composable callback that redraws the linkified text by calling
 * TypeUtils.linkifiedText with the captured arguments and the composer.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import formatting.TypeUtils

class TextUrlsSection(
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val textStyle: Q0.c0_2?,
    @JvmField val colors: Q0.M_2,
    @JvmField val onLinkClick: ((String) -> Unit)?,
    @JvmField val changedFlags: Int,
    @JvmField val onDismiss: (() -> Unit)?,
    @JvmField val changedFlags1: Int,
    @JvmField val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Here changedFlags1 gets bit 0 set and becomes the recomposition flags, changedFlags is
        // passed as an ordinary argument, and changedFlags2 goes through unchanged.
        val i = updateChangedFlags(changedFlags1 or 1)
        TypeUtils.linkifiedText(
            text,
            modifier,
            textStyle,
            colors,
            onLinkClick,
            changedFlags,
            onDismiss,
            composer,
            i,
            changedFlags2,
        )
    }
}
