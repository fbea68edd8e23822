/*
 * Adapts calls that pass a Composer and change flags last onto Material3 Card and the about-you
 * checkbox row. The visual arguments are forwarded unchanged.
 */
package app.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.aboutyou.SpIAmCheckbox

/** Cards and card rows as the screens' compiled form calls them (composer and flags last). */
object Cards {
    /** One "I am" option row (the about-you screen's checkbox row). */
    @JvmStatic
    fun CheckboxRow(label: String, checked: Boolean, topPadding: Dp, onCheckedChange: Function1<*, *>, composer: Composer, changed: Int) {
        // The cast cannot fail here because function types are erased. A listener that takes
        // something other than Boolean fails only when the row reports a change.
        @Suppress("UNCHECKED_CAST")
        val onChange = onCheckedChange as (Boolean) -> Any?
        SpIAmCheckbox(label, checked, topPadding) { onChange(it) }
    }

    /** A card with a border; [content] is the compiled form's column content. */
    @JvmStatic
    fun BorderedCard(modifier: Modifier, shape: Shape, colors: Any?, elevation: Any?, border: BorderStroke?,
        content: Function3<Any?, Any?, Any?, Unit>, composer: Composer, changed: Int, default: Int) {
        // The content receives the Card's ColumnScope as its first argument, this method's
        // composer, and 0 as its flags.
        Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, border = border) { content(this, composer, 0) }
    }

    /** A raised card without a border. */
    @JvmStatic
    fun ShadowCard(modifier: Modifier, shape: Shape, colors: Any?, elevation: Any?,
        content: Function3<Any?, Any?, Any?, Unit>, composer: Composer, changed: Int, default: Int) {
        // Same as BorderedCard but without the border argument, so Card uses its default border.
        Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation) { content(this, composer, 0) }
    }
}
