/*
 * Saves the arguments of a urlImage call, namely the modifier, link metadata, size, visibility and
 * optional click handler. It replays them on invoke with the lowest changed bit set and the
 * default mask unchanged.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.content.LinkMetadata
import linkpreview.urlImage

class UrlImageLambda(private val modifier: Modifier, private val urlMetadata: LinkMetadata, private val size: Float, private val visible: Boolean, private val onClick: (() -> Unit)?, private val changed: Int, private val defaultMask: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        urlImage(modifier, urlMetadata, size, visible, onClick, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
