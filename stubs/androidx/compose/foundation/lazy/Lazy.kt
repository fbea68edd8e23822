// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): every item is
// composed (nothing scrolls off), each in a group keyed by its key or index, inside a list node.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitContainer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = layout("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = layout("fillParentMaxSize", fraction)
    /**
     * Returns the modifier unchanged, so items neither fade nor move with animation as they do in
     * Compose.
     */
    fun Modifier.animateItem(): Modifier = this
    companion object : LazyItemScope
}

/** Collects the items of a lazy list, then composes them all. */
open class LazyListScope {
    private class Item(val key: Any?, val content: (Int) -> Unit)
    private val entries = ArrayList<Item>()
    internal val count get() = entries.size

    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) {
        entries.add(Item(key) { LazyItemScope.content() })
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) entries.add(Item(key?.invoke(i)) { LazyItemScope.itemContent(i) })
    }

    /**
     * Composed as a plain item; the header is not pinned at the top while the list scrolls, as it
     * is in Compose.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) = item(key, contentType, content)

    internal fun compose() {
        val c = currentComposer
        // Duplicate keys are not rejected here, whereas Compose throws when one key is used twice.
        entries.forEachIndexed { i, e ->
            c.startGroup(e.key ?: i)
            try { e.content(i) } finally { c.endGroup() }
        }
    }
}

/** An item whose content comes in the compiled form: invoked with the item scope, the composer and the changed flags. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: Function3<LazyItemScope, Composer, Int, Any?>) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** Items whose content comes in the compiled form: invoked with the item scope, the index, the composer and the changed flags. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null },
    itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
) = items(count, key, contentType) { itemContent.invoke(this, it, currentComposer, 0) }

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, contentType: (T) -> Any? = { null },
    itemContent: LazyItemScope.(T) -> Unit,
) = items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }

fun <T> LazyListScope.items(items: Array<T>, key: ((T) -> Any)? = null, contentType: (T) -> Any? = { null },
    itemContent: LazyItemScope.(T) -> Unit,
) = items(items.toList(), key, contentType, itemContent)

fun <T> LazyListScope.itemsIndexed(items: List<T>, key: ((Int, T) -> Any)? = null, contentType: (Int, T) -> Any? = { _, _ -> null },
    itemContent: LazyItemScope.(Int, T) -> Unit,
) = items(items.size, key?.let { k -> { i: Int -> k(i, items[i]) } }) { itemContent(it, items[it]) }

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex; private set
    var firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset; private set
    /**
     * Always false, while Compose reports true whenever content lies past the end.
     */
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0
    /**
     * Stores index and offset as given, without bounding them by the item count.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index; firstVisibleItemScrollOffset = scrollOffset }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
    /** How many items the list composed last (every item is composed here, so every one shows). */
    internal var itemCount = 0
    /** What the last layout placed: every item the list composed. */
    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo((0 until itemCount).map { LazyListItemInfo(it) })
}

class LazyListItemInfo(val index: Int)
class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>)

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitContainer("list", modifier, { scrollState = state }) { LazyListScope().apply(content).also { state?.itemCount = it.count }.compose() }

/**
 * The state argument is never attached here, unlike LazyColumn, so a state passed to a row keeps
 * itemCount at zero.
 */
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitContainer("list", modifier) { LazyListScope().apply(content).compose() }

/** The compiled forms of LazyColumn and LazyRow: arguments whose bit is set in [defaults] were left out. */
fun LazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = LazyColumn(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, content = content)

fun LazyRow(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: Any?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = LazyRow(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, content = content)
