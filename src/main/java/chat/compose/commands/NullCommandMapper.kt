/*
 * A Command mapper that ignores its input and always returns null.
 */
package chat.compose.commands

import io.getstream.chat.android.models.Command

public object NullCommandMapper : (Command) -> Nothing? {
    override fun invoke(p1: Command) = null
}
