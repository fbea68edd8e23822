/*
 * Builds the rows of the search screen's lazy list from a SearchScreenState snapshot, the current
 * query text and the selected filter tab. When no results are available it shows the idle screen
 * (explore hashtags and recent searches) or an empty-result row. When results are available it
 * emits the account, post, hashtag and group sections. Callbacks for intents, navigation and post
 * clicks are passed through to the row renderers and are not invoked here.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.feed.action.PostActionsState
import app.navigation.Navigator
import kotlin.reflect.KFunction1

/**
 * Holds everything captured when it is constructed, so a new instance is needed whenever the
 * state, the editing flag or the tab changes.
 */
internal class SearchResultsContent(
    private val state: SearchScreenState,
    private val isEditing: Boolean,
    private val searchText: MutableState<String>,
    private val onIntent: KFunction1<SearchIntent, Unit>,
    private val navigator: Navigator,
    private val postSpacing: Float,
    private val isGrid: Boolean,
    private val onPostClick: (String?) -> Unit,
    private val onPostIntent: KFunction1<PostIntent, Unit>,
    private val postState: PostActionsState,
) : (LazyListScope) -> Unit {
    /**
     * Copies the results into locals so that the null checks below smart-cast them, which allows
     * `.size` to be read without `!!`.
     */
    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        val searchResultsAvailable = state.searchResultsAvailable
        val searchUserResults = state.searchUserResults
        val searchPostResults = state.searchPostResults

        // The idle branch can emit nothing at all: for example, while editing with an empty query.
        if (!searchResultsAvailable) {
            // Explore and recent sections appear only when the raw query is empty and the field is
            // not being edited.
            if (searchText.value.isEmpty() && !isEditing) {
                // A non-null but empty hashtag list still emits the Explore header with zero rows.
                state.exploreHashtags?.let { hashtags ->
                    item { ExploreItem() }
                    items(
                        count = hashtags.size,
                        key = null,
                        contentType = IndexedItemAction(hashtags),
                        itemContent = TextItemContent(hashtags),
                    )
                }

                // `takeIf` drops an empty recent list, so the Recent header never appears without
                // rows.
                state.recentItems?.takeIf { it.isNotEmpty() }?.let { recent ->
                    item { RecentItem() }
                    items(
                        count = recent.size,
                        key = null,
                        contentType = IndexedItemLambda(recent),
                        itemContent = LazyItemRenderer(
                            items = recent,
                            controller = onIntent,
                            stateHolder = searchText,
                        ),
                    )
                }
            }

            // The query is trimmed here but not in the idle check above. A query of "  " therefore
            // shows neither the idle sections nor this row. The row also waits until any
            // in-progress search has finished.
            if (searchText.value.trim().isNotEmpty() &&
                (searchPostResults.isNullOrEmpty() &&
                    (searchUserResults.isNullOrEmpty() && !state.isSearchInProgress))
            ) {
                item {
                    EmptyResultContent(
                        kind = 0,
                        stateHolder = searchText,
                    )
                }
            }
        } else {
            // The 24 dp gap comes first in every results tab.
            item { TopSpacer() }

            // Tabs are matched by exact label strings, so a label must be spelled identically here
            // and wherever it is set.
            val selectedTab = state.selectedFilter
            if (searchUserResults != null) {
                // In the "For you" tab the accounts need a header to separate them from the posts
                // that follow. In the "Accounts" tab the list stands alone.
                if (selectedTab == "For you") {
                    item { AccountsItem() }
                }
                // The account rows and their trailing spacer are shared by the "For you" and
                // "Accounts" tabs.
                if (selectedTab in listOf("For you", "Accounts")) {
                    items(
                        count = searchUserResults.size,
                        key = null,
                        contentType = IndexedItemMapper(searchUserResults),
                        itemContent = ResultItemContent(
                            items = searchUserResults,
                            onClick = navigator,
                        ),
                    )
                    item { BottomSpacer() }
                }
            } else {
                item {
                    EmptyTabMessageLambda(
                        kind = 1,
                        state = state,
                        queryState = searchText,
                    ).invoke(this, currentComposer, 0)
                }
            }

            // Posts render as one list item, built by PostsListLambda, rather than one row per
            // post.
            if (selectedTab in listOf("For you", "Posts")) {
                if (searchPostResults != null) {
                    item {
                        PostsListLambda(
                            kind = onIntent,
                            spacing = postSpacing,
                            items = searchPostResults,
                            highlighted = isGrid,
                            callbacks = onPostClick,
                            listener = onPostIntent,
                            tracker = postState,
                            state = state,
                        ).invoke()
                    }
                } else {
                    item {
                        EmptyTabMessageLambda(
                            kind = 2,
                            state = state,
                            queryState = searchText,
                        ).invoke(this, currentComposer, 0)
                    }
                }
            }

            // Hashtag chips appear only on the "Tags" tab, one lazy row per tag.
            state.searchHashtagResults?.let { hashtags ->
                if (selectedTab == "Tags") {
                    items(
                        count = hashtags.size,
                        key = null,
                        contentType = IndexedItemCallback(hashtags),
                        itemContent = ChipItemContent(hashtags),
                    )
                }
            } ?: run {
                item {
                    EmptyTabMessageLambda(
                        kind = 0,
                        state = state,
                        queryState = searchText,
                    ).invoke(this, currentComposer, 0)
                }
            }

            // Groups render only on the "Groups" tab, as a single item. Null groups add nothing.
            state.searchGroupsResults?.let { groups ->
                if (selectedTab == "Groups") {
                    item {
                        SearchBarLambda(
                            padding = postSpacing,
                            hints = groups,
                            highlighted = isGrid,
                        ).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
