/*
 * Gives the compiled text slots fixed values and one-line helpers: a top-start default alignment,
 * string lookup, black at a chosen alpha, sp sizes and text alignments passed through.
 */
package app.chat.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/*
 * The compiled text slots' helpers (TextContentLambda), under the names their lost-prefix imports
 * give them: the slots' default alignment, their string lookup with the composer, the placeholder's
 * colour with its alpha, their sp sizes and their boxed text alignments.
 */

/** The alignment a text slot takes when given none. */
object TextSlotAlignments {
    val Default: Alignment = Alignment.TopStart
}

/** A string resource as the compiled form reads it, with the composer. */
object TextSlotStrings {
    fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id)
}

/** The placeholder's colour: the base colour at an alpha. */
object TextSlotColors {
    val Base: Color = Color.Black
    /**
     * Only the alpha changes, e.g. Base at 0.5f is half-transparent black.
     */
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha)
}

/** Sizes in sp. */
object TextSlotDimens {
    /**
     * Converts a whole number to sp, e.g. 14 gives 14.sp.
     */
    fun sp(value: Int): TextUnit = value.sp
}

/** A text alignment as the compiled form boxes it. */
object TextSlotAligns {
    val Unspecified: TextAlign = TextAlign.Unspecified
    /**
     * Returns its argument unchanged.
     */
    operator fun invoke(align: TextAlign): TextAlign = align
}
