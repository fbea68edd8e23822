/*
 * Fills the hashtag search lazy list. A spacer item always comes first. Then there is either a
 * single item holding the whole PostsList, when feeds is non-null, or an empty-result item that
 * shows the current search text.
 */
package app.chat.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.feed.action.PostActionsState
import kotlin.reflect.KFunction1

class ListContentBuilder(
    private val state: SearchHashtagScreenState,
    private val padding: Float,
    private val enabled: Boolean,
    private val onPostClick: (PostId) -> Unit,
    private val onPostIntent: KFunction1<LocalPostAction, Unit>,
    private val postState: PostActionsState,
    private val onIntent: KFunction1<SearchHashtagScreenIntent, Unit>,
    private val searchText: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            PlaceholderItemContent(this)
        }

        // Only a null feeds value takes the empty branch. A non-null but empty feeds value is
        // still handed to PostsList.
        state.feeds?.let { feeds ->
            p1.item {
                // The padding value passed in by the caller is used here as the list's bottom
                // padding.
                PostsList(
                    bottomPadding = padding,
                    data = feeds,
                    enabled = enabled,
                    openDetail = onPostClick,
                    state = postState,
                    intent = onPostIntent,
                )
            }
        } ?: run {
            p1.item { EmptyResultContent(searchText) }
        }
    }
}
