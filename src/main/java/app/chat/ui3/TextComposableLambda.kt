/*
 * Replays one of three text composables for a stored string, chosen by kind. Kind 0 draws
 * TextComposable, kinds 1 and 2 draw Border, and 3 or any other value draws BorderOutlined.
 */
package app.chat.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.border.Border
import app.compose.border.BorderOutlined

class TextComposableLambda(
    val text: String,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    val text = text
    // Recomposes the selected composable with the caller's updated change flags.
    when (kind) {
        0 -> TextComposable(text, p1, updateChangedFlags(flags or 1))
        1, 2 -> Border(text, p1, updateChangedFlags(flags or 1))
        3 -> BorderOutlined(text, p1, updateChangedFlags(flags or 1))
        else -> BorderOutlined(text, p1, updateChangedFlags(flags or 1))
    }
}
}
