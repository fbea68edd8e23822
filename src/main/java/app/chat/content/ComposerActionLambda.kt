/*
 * Every kind takes the single else branch: the fraction is the first visible index divided by the
 * last suggestion's index, clamped to 0..1.
 */
package app.chat.content

import androidx.compose.foundation.lazy.LazyListState
import app.feed6.FeedScreenState

/**
 * A value the feed's composables derive from their state, chosen by [kind]. Kind 13 (the one the
 * tree builds): how far the suggested spoonies' row is scrolled, from 0 (the first one shown) to 1
 * (the last one).
 */
class ComposerActionLambda(
    private val listState: LazyListState,
    private val kind: Int,
    private val state: FeedScreenState,
) : () -> Float {
    override fun invoke(): Float {
        when (kind) {
            else -> {
                val last = (state.welnetixSuggestions?.size ?: 0) - 1
                // Example: 5 suggestions give last = 4, so a first visible index of 2 yields 0.5;
                // with one suggestion or none the result is 0.
                return if (last <= 0) 0f else (listState.firstVisibleItemIndex.toFloat() / last).coerceIn(0f, 1f)
            }
        }
    }
}
