/*
 * Keeps a status text's string, its color as a Long, modifier, status, expanded flag and an
 * optional untyped list, and passes them in order to StatusText when invoked.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.wrappers.StatusText

/** Shows a [StatusText] with the captured arguments. */
internal class TextStatusComposable(
    private val text: String,
    private val color: Long,
    private val modifier: Modifier,
    private val status: TextStatus,
    private val expanded: Boolean,
    private val items: List<*>?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatusText(text, color, modifier, status, expanded, items)
    }
}
