/*
 * Adapts a (Composer, Int) content lambda to a three-argument slot whose first argument is padding
 * values for kind 0 and a lazy item scope for any other kind. Kind 0 keeps only the top inset and
 * nests the content in a Box and Column, while the other kinds call the content directly, in every
 * case with 0 as its flags.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentSlot(
    private val kind: Int,
    private val content: Function2<Composer, Int, Unit>
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(first: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 gets anything but PaddingValues,
                // and the start, end and bottom insets are dropped.
                val paddingValues = first as PaddingValues
                val modifier = Modifier.padding(PaddingValues(top = paddingValues.calculateTopPadding()))
                Box(modifier = modifier) {
                    Column {
                        content.invoke(composer, 0)
                    }
                }
            }
            1 -> {
                val scope = first as LazyItemScope
                content.invoke(composer, 0)
            }
            else -> {
                val scope = first as LazyItemScope
                content.invoke(composer, 0)
            }
        }
    }
}
