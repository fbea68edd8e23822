/*
 * Most kinds assign the received value, a value derived from it, or a constant into state. Kind 3
 * instead reads state as a Boolean and draws the content only when it is true. The kind is fixed
 * at construction, so one instance always applies the same conversion.
 */
package app.pronouns

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import audio.AudioState

// Callback that writes the received value, or something derived from it, into a state;
// kind selects which screen's callback this is.
class StateUpdater(
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private fun set(value: Any?) {
        (state as MutableState<Any?>).value = value
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> set(value)
            2 -> set((value as LayoutCoordinates).size)
            3 -> {
                val scope = value as ContentDrawScope
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
            // Rebuilds a Dp from its float value, so the stored value equals the received one.
            4, 5 -> set(Dp((value as Dp).value))
            6 -> set(value == AudioState.PLAYING)
            7 -> set(value)
            8 -> set(true)
            9, 10 -> set(false)
            11 -> set(true)
            12, 13 -> set(false)
            14 -> {
                // Converts the integer pixel size to a float Size, so 300 by 120 becomes
                // Size(300f, 120f).
                val coordinates = value as LayoutCoordinates
                set(Size(coordinates.size.width.toFloat(), coordinates.size.height.toFloat()))
            }
            // Stores the inverse: a received true stores false.
            15 -> set(!(value as Boolean))
            16 -> set(value)
            17, 18 -> set(true)
            19 -> {
                val text = value as String
                // Links are kept as typed; other text starts with a capital letter.
                set(
                    if (!text.startsWith("http", ignoreCase = true) && !text.startsWith("www", ignoreCase = true)) {
                        text.replaceFirstChar { it.uppercase() }
                    } else text
                )
            }
            20 -> set(Dp((value as Dp).value))
            21 -> set(true)
            else -> set(true)
        }
    }
}
