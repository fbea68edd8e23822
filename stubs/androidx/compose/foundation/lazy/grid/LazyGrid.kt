// Stand-in for Compose foundation's lazy grids (androidx.compose.foundation.lazy.grid), as the lazy
// lists stand in: every item is composed (nothing scrolls off), each in a group keyed by its key or index.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.currentComposer

interface LazyGridItemScope {
    companion object : LazyGridItemScope
}

/** Collects the items of a lazy grid, then composes them all. */
open class LazyGridScope {
    private class Item(val key: Any?, val content: (Int) -> Unit)
    private val entries = ArrayList<Item>()

    fun item(key: Any? = null, span: Any? = null, contentType: Any? = null, content: LazyGridItemScope.() -> Unit) {
        entries.add(Item(key) { LazyGridItemScope.content() })
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, span: Any? = null, contentType: (Int) -> Any? = { null }, itemContent: LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) entries.add(Item(key?.invoke(i)) { LazyGridItemScope.itemContent(i) })
    }

    /**
     * Composes every item at once here, unlike Compose's lazy grid, which composes only the items
     * in view.
     */
    internal fun compose() {
        val c = currentComposer
        entries.forEachIndexed { i, e ->
            c.startGroup(e.key ?: i)
            try { e.content(i) } finally { c.endGroup() }
        }
    }
}

fun <T> LazyGridScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: LazyGridItemScope.(T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }
