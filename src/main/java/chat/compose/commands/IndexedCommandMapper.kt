/*
 * Turns a Command mapper into an index function over items, so out-of-range indexes throw.
 */
package chat.compose.commands

import io.getstream.chat.android.models.Command

private class IndexedCommandMapper<out V>(
    private val mapper: (Command) -> V,
    private val items: List<Command>,
) : (Int) -> V {
    override fun invoke(index: Int): V = mapper(items[index])
}
