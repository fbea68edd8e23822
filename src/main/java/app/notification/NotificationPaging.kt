/*
 * Wraps an in-memory list with a load-more callback and draws it in a LazyColumn that calls the
 * callback once the last row is composed. The small composables around it draw plain texts, load
 * errors and the page body.
 */
package app.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import bottombar.BottomButtons

/*
 * The notification list's page helpers, as its source-form screen calls them: the page under the
 * home bottom bar, plain texts and errors, and a list that asks for its next page once its last
 * item is shown.
 */

/** The page of a bottom-bar destination; the home tabs draw the bar itself. */
@Composable
fun BottomBarScaffold(destination: BottomButtons, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) { content() }
}

@Composable
fun AppText(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier)
}

/** A failed load: its message, a tap retries. */
@Composable
fun ScreenError(exception: Throwable?, entryName: String, onRetry: () -> Unit) {
    // A null exception or message falls back to the entry name, such as "Could not load
    // NotificationDto". A tap on the text calls onRetry.
    Text(
        text = exception?.message ?: "Could not load $entryName",
        modifier = Modifier.clickable(onClick = onRetry)
    )
}

/** Whether taps are let through: the flag the screen passes down as enabled. */
@Composable
fun rememberDebounce(): Boolean = remember { true }

/** A failed page load. */
class PagingError(val error: Throwable)

/** A list shown page by page: [onLoadMore] asks for the page after the last item. */
class PagedItems<T>(val items: List<T>, val onLoadMore: () -> Unit) {
    /**
     * Counts the list this wrapper was built with; a new list needs a new PagedItems.
     */
    val itemCount: Int get() = items.size
}

/**
 * Not remembered: every recomposition wraps the current list again, so a grown list is seen at
 * once.
 */
@Composable
fun <T> List<T>.collectAsPagedItems(onLoadMore: () -> Unit): PagedItems<T> = PagedItems(this, onLoadMore)

/**
 * The items in a lazy column, each drawn by [itemContent] in the modifier [itemModifier] gives it; showing the
 * last item asks for the next page. A list held in memory is never loading nor failed, so
 * [loadingContent] and [error] are the slots of a loading source.
 */
@Composable
fun <T> PagedItems<T>.AutoPreparePagingComposable(
    loadingContent: @Composable (String) -> Unit,
    empty: @Composable (String) -> Unit,
    error: @Composable (PagingError, String) -> Unit,
    itemContent: @Composable (T) -> Unit,
    itemModifier: @Composable (T) -> Modifier,
) {
    // The simple name of the first item's class; empty for an empty list or an anonymous class.
    val entryName = items.firstOrNull()?.let { it::class.simpleName }.orEmpty()
    // An empty list returns before the LazyColumn, so it never calls onLoadMore.
    if (items.isEmpty()) {
        empty(entryName)
        return
    }
    LazyColumn(Modifier.fillMaxWidth()) {
        // With 20 items, composing index 19 calls onLoadMore once. After a page brings the list to
        // 40, index 39 calls it again. A load that adds nothing leaves the key at 20 and asks no
        // more.
        items(items.size) { index ->
            val item = items[index]
            Box(itemModifier(item)) { itemContent(item) }
            // Once per list size, so a recomposition does not ask for the same page again.
            if (index == items.lastIndex) LaunchedEffect(items.size) { onLoadMore() }
        }
    }
}
