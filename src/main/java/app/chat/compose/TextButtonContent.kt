/*
 * Captures all arguments of one StyledTextButton call and replays that call unchanged each time it
 * is invoked, so the button can be composed again with the same text, sizes, colours, modifier and
 * click handler. The Long colour fields and the four flag words are stored exactly as given and
 * are only forwarded.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.StyledTextButton

class TextButtonContent(
    private val text: String,
    private val style: TextStyle,
    private val fontSize: Float,
    private val lineHeight: Float,
    private val letterSpacing: Float,
    private val width: Float,
    private val height: Float,
    private val bold: Boolean,
    private val italic: Boolean,
    private val color: Long,
    private val background: Long,
    private val border: Long,
    private val shadow: Long,
    private val highlight: Long,
    private val decoration: Long,
    private val modifier: Modifier,
    private val singleLine: Boolean,
    private val tag: String,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedValue: Int) {
        // The first flag word has its lowest bit forced on with or 1 before updateChangedFlags,
        // the second and third go through updateChangedFlags as they are, and the fourth is passed
        // raw.
        StyledTextButton(
            text,
            style,
            fontSize,
            lineHeight,
            letterSpacing,
            width,
            height,
            bold,
            italic,
            color,
            background,
            border,
            shadow,
            highlight,
            decoration,
            modifier,
            singleLine,
            tag,
            maxLines,
            softWrap,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            changed3
        )
    }
}
