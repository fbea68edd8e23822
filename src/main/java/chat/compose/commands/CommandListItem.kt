package chat.compose.commands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Command

/**
 * Can be used to create a command item.
 *
 * @param commands The commands to populate the items.
 * @param content The content of each item.
 */
private class CommandListItem(
    private val commands: List<Command>,
    private val content: @Composable (Command) -> Unit,
) {
    /**
     * Called each time the command at the [index] is set to be composed.
     *
     * @param index The index of the item to get the command for.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The qualified receiver reads this class's commands inside the LazyItemScope extension.
        // The index must be within bounds.
        val command = this@CommandListItem.commands[index]

        content(command)
    }
}
