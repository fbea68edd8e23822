/*
 * Wraps a Command-to-key mapper as an index lookup into items, so out-of-range indexes throw.
 */
package chat.compose.commands

import io.getstream.chat.android.models.Command

private class IndexedCommandSelector<out K>(
    private val mapper: (Command) -> K,
    private val items: List<Command>,
) : (Int) -> K {
    override fun invoke(index: Int): K = mapper(items[index])
}
