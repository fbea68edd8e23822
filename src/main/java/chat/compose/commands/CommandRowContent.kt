/*
 * Each enum constant renders one part of a command row, invoked with a Command inside a RowScope.
 */
package chat.compose.commands

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.chat.ui.CommandLabel
import app.chat.ui.GiphyIcon
import io.getstream.chat.android.models.Command

internal enum class CommandRowContent {
    /**
     * Ignores the command argument, so every command gets the same GiphyIcon.
     */
    ICON { context(RowScope) @Composable override operator fun invoke(command: Command) = GiphyIcon() },
    TEXT { context(RowScope) @Composable override operator fun invoke(command: Command) = CommandLabel(command, null) },

    ;

    context(RowScope) @Composable abstract operator fun invoke(command: Command)
}
