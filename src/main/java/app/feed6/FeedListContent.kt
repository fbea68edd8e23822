/*
 * Builds the feed screen's lazy column from FeedScreenState. During a first-time load it emits a
 * single LinkPreviewCardContent item. Otherwise it emits, in order, the LazyItemBuilder header,
 * the first feed, ProfilePictureScreenContent, the later feeds and a ComposeLambda footer. The
 * children share one isFirstLoad flag and the same intent callbacks, so actions from any item
 * reach the same handlers.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Density
import app.chat.compose.LinkPreviewCardContent
import app.feed.action.PostActionsState
import app.imagepicker.events.ProfilePictureScreenContent
import app.login.AuthScreens
import app.profile.ComposeLambda

internal class FeedListContent(
    private val state: FeedScreenState,
    private val postId: Long,
    private val isFirstLoad: Boolean,
    private val navigator: Z2.a_2,
    private val onIntent: (FeedIntent) -> Unit,
    private val owner: FetchItemRequest,
    private val postState: PostActionsState,
    private val onPostIntent: (PostIntent) -> Unit,
    private val spooniesScrollState: C.L_2,
    private val density: Density,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // While isFirstTimeLoading is true, the header, feeds and footer are not emitted at all,
        // only the preview item.
        if (state.isFirstTimeLoading) {
            lazyColumn.item {
                LinkPreviewCardContent(
                    postId = postId,
                )
            }

        } else {
            lazyColumn.item {
                LazyItemBuilder(
                    state = state,
                    isFirstLoad = isFirstLoad,
                    postId = postId,
                    navigator = navigator,
                    onIntent = onIntent
                )
            }
            // A null feed list counts as empty, so the header, ProfilePictureScreenContent and
            // footer items still render.
            val feeds = state.feeds ?: emptyList()

            // The first feed gets its own item so that it sits above ProfilePictureScreenContent,
            // apart from the rest of the feeds.
            feeds.firstOrNull()?.let { firstFeed ->
                lazyColumn.item {
                    AuthScreens(
                        owner = owner,
                        item = firstFeed,
                        isFirstLoad = isFirstLoad,
                        postState = postState,
                        onIntent = onIntent,
                        onPostIntent = onPostIntent,
                    )
                }
            }

            lazyColumn.item {
                ProfilePictureScreenContent(
                    state = state,
                    spooniesScrollState = spooniesScrollState,
                    density = density,
                    isFirstLoad = isFirstLoad,
                    postState = postState,
                    navigator = navigator,
                    onIntent = onIntent,
                    onPostIntent = onPostIntent
                )
            }


            // This check keeps subList's start from passing its end. A single feed would ask for
            // subList(1, 0), which throws. Two feeds give subList(1, 1), an empty range.
            if (feeds.size > 1) {
                // Feeds after the first one, leaving out the last one
                val remainingFeeds = feeds.subList(1, feeds.size - 1)
                // The copy detaches the items from the subList view over feeds. The count, the
                // ItemEvent content types and the item lambda all index this one list.
                val remainingFeedsMutable = remainingFeeds.toMutableList()
                lazyColumn.items(
                    remainingFeedsMutable.size,
                    null,
                    ItemEvent(items = remainingFeedsMutable)
                ) { index ->
                    val item = remainingFeedsMutable[index]
                    PostIdFormCoroutine(
                        item = item,
                        owner,
                        isFirstLoad = isFirstLoad,
                        postState = postState,
                        onIntent = onIntent,
                        onPostIntent = onPostIntent
                    )
                }
            }

            // The footer follows the feeds in every state that isn't a first-time load, even when
            // there are no feeds.
            lazyColumn.item {
                ComposeLambda(state)
            }
        }
    }
}
