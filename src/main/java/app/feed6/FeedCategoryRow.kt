/*
 * Fills a lazy row with one item for each of four fixed category names. Each item is drawn by
 * LazyItemContent2 with the same user id and navigator.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyListScope

internal class FeedCategoryRow(
    private val userId: Long,
    private val navigator: Z2.a_2
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        val categories = listOf(
            "goodvibes",
            "pets",
            "advice",
            "vent"
        )
        // Items get a null key, so the row tells them apart by position; the content type comes
        // from ItemGetter over the same list.
        lazyRow.items(
            count = categories.size,
            key = null,
            contentType = ItemGetter(categories),
            itemContent = {
                val category = categories[it]
                LazyItemContent2(
                    c = category,
                    userId = userId,
                    navigator = navigator
                )
            }
        )
    }
}
