/*
 * Stores a picker's optional popup state, x and y offsets, optional visibility and reaction
 * callback, and forwards them unchanged to ReactionPicker when invoked.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import app.chat.reactions.ReactionPicker

/** Shows a [ReactionPicker] with the captured arguments. */
internal class ReactionPickerComposable(
    private val state: PopupState?,
    private val offsetX: Float,
    private val offsetY: Float,
    private val visible: Boolean?,
    private val onReactionClick: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReactionPicker(state, offsetX, offsetY, visible, onReactionClick)
    }
}
