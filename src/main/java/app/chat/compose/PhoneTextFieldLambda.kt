/*
 * Stores every argument of a phoneNumberText call and replays them in the same order when invoked,
 * so that this composable can restart during recomposition.
 */
package app.chat.compose

import Q0.c0_2
import V0.H_2
import V0.P_2
import V0.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import b1.w_2
import b1.y_2
import phonetext.phoneNumberText

/**
 * Parameters keep the order that phoneNumberText expects; changed and changed1 are its two words
 * of changed flags.
 */
class PhoneTextFieldLambda(
    private val fontSizeRange: FontSizeRange,
    private val modifier: Modifier?,
    private val color: Long,
    private val textStyle: H_2?,
    private val textAlignment: P_2?,
    private val colors: v_2?,
    private val contentPadding: Long,
    private val shape: y_2?,
    private val border: w_2?,
    private val spacing: Long,
    private val index: Int,
    private val enabled: Boolean,
    private val maxLines: Int,
    private val visualTransformation: c0_2?,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {
    // Captured but not passed on to the composable.
    private val text = "+451"

    override fun invoke(composer: Composer, force: Int) {
        // Only the first flags word gets its lowest bit set before updateChangedFlags; changed1
        // goes through updateChangedFlags as it is, and the force argument is not used.
        phoneNumberText(fontSizeRange, modifier, color, textStyle, textAlignment, colors, contentPadding, shape, border, spacing, index, enabled, maxLines, visualTransformation, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    }
}
