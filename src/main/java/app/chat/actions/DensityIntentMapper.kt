/*
 * Converts a measured layout height into a whole number of rows and sends that count as an intent,
 * with variant choosing which screen's intent type is used. The row height is given in dp and
 * converted to pixels with the supplied density, so the count is worked out in the same unit as
 * the measured height.
 */
package app.chat.actions

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.pronoun.PronounScreenState
import app.list.SupportState
import app.peldabex.ui.HealthState

/** Reports how many rows of [offset] dp the measured content spans. */
class DensityIntentMapper(
    private val density: Density,
    private val onIntent: (Any) -> Unit,
    private val offset: Float,
    private val variant: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val density = density
        val onIntent = onIntent
        val lineHeightDp = offset
        when (variant) {
            0 -> {
                // Example: offset 24 dp at density 2.0 is 48 px, and a height of 130 px gives 2.7,
                // truncated to 2, so a partly filled row is not counted. An offset of 0 makes the
                // quotient infinite, which toInt turns into Int.MAX_VALUE, and a zero height as
                // well gives NaN, which becomes 0.
                val lineHeightPx = with(density) { lineHeightDp.dp.toPx() }
                val h = coords.size.height.toFloat()
                onIntent(ChatSideEffect.InterestIntent((h / lineHeightPx).toInt()))
            }

            1 -> {
                val lineHeightPx = with(density) { lineHeightDp.dp.toPx() }
                val h = coords.size.height.toFloat()
                // Uses the same conversion as variant 0 but reports through
                // PronounScreenState.Width.
                onIntent(PronounScreenState.Width((h / lineHeightPx).toInt()))
            }

            2 -> {
                val lineHeightPx = with(density) { lineHeightDp.dp.toPx() }
                val h = coords.size.height.toFloat()
                onIntent(SupportState.Width((h / lineHeightPx).toInt()))
            }

            else -> {
                // Any variant other than 0, 1 or 2 reports through HealthState.Width.
                val lineHeightPx = with(density) { lineHeightDp.dp.toPx() }
                val h = coords.size.height.toFloat()
                onIntent(HealthState.Width((h / lineHeightPx).toInt()))
            }
        }
    }
}
