/*
 * Composable content with two forms chosen by constructor: an error message in a given colour, or
 * a video thumbnail overlay drawn with a colour.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.VideoThumbnailOverlay

class ParameterizedContent private constructor(
    private val kind: Int,
    private val content: Any?,
    private val color: Long,
    private val modifier: Modifier,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {

    constructor(errorRes: String, contentColor: Long, modifier: Modifier, flags: Int) :
        this(0, errorRes, contentColor, modifier, flags)

    /**
     * Only the colour, modifier and flags are used here; content stays null.
     */
    constructor(textRgba: Long, modifier: Modifier, flags: Int) :
        this(1, null, textRgba, modifier, flags)

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // Both branches pass the stored flags with the lowest bit set and ignore the incoming
            // changed value.
            0 -> showError(
                content as String,
                color,
                modifier,
                composer,
                flags or 1
            )
            else -> VideoThumbnailOverlay(
                color,
                modifier,
                composer,
                flags or 1
            )
        }
    }
}
