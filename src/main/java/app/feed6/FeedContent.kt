/*
 * Draws the feed screen and its parts, sending user actions either as TabEvents to the screen's
 * handler or as FeedActions to the post actions handler. FeedContent lays out the header, the
 * filter menu, the composer sheet and the lazy list of posts. It hands each post to the item slot
 * together with whether that post is the one being published. FeedItemContent draws one such post,
 * using PostImages for its pictures. The suggestions row goes after the first post, and
 * ReactionsContent lists who reacted from PostActionsState.
 */
package app.feed6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feed.action.AddFriend
import app.feed.action.AddPostActionsReaction
import app.feed.action.FeedAction
import app.feed.action.HashtagClicked
import app.feed.action.PostActionsState
import app.feed.action.RemovePostActionsReaction
import app.feed.action.UserClicked
import app.feed.model.FeedResult
import app.feed.model.SuggestionResult
import cafe.adriel.voyager.navigator.Navigator
import coil.compose.AsyncImage

/** The feed's filter: "All" is the global feed, any other the user's timeline (SocialApi.getFeed). */
private val FILTERS = listOf("All", "Friends")

/** The reactions a post can get, in the order the reaction picker offers them. */
private val REACTIONS = listOf("cry", "laugh", "support", "like")

/**
 * The feed: search, the posts (the one being published highlighted), the next page and the
 * loading and empty states.
 */
@Composable
fun FeedContent(
    state: FeedScreenState,
    postActionsState: PostActionsState,
    screenHeight: Double,
    backgroundColor: Color,
    listState: LazyListState,
    nestedListState: LazyListState,
    refreshState: PullRefreshState,
    showOverlay: MutableState<Boolean>,
    navigator: Navigator,
    isDarkTheme: Boolean,
    onIntent: (TabEvent) -> Unit,
    onPostIntent: (FeedAction) -> Unit,
    item: @Composable (FeedResult, Boolean) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("Feed")
            // Toggles the dropdown by sending the opposite of the current flag, and labels the
            // button with the selected filter.
            TextButton(onClick = { onIntent(SetDropdownVisibility(!state.isDropdownExpanded)) }) { Text(state.selectedFilter) }
            TextButton(onClick = { onIntent(OnSearchClick) }) { Text("Search") }
            TextButton(onClick = { onIntent(ShowCreatePost(true)) }) { Text("Create Post") }
        }
        // The composer is composed only while showCreatePost is set, so its remembered draft and
        // images are dropped when it closes.
        if (state.showCreatePost) CreatePostSheet(isDarkTheme, onIntent)
        if (state.isDropdownExpanded) {
            Column(Modifier.padding(horizontal = 12.dp)) {
                // Picking a filter only sends SelectFilter; closing the menu and reloading are
                // left to the event's handler.
                for (filter in FILTERS) TextButton(onClick = { onIntent(SelectFilter(filter)) }) { Text(filter) }
            }
        }
        if (state.isRefreshing || state.isFirstTimeLoading) CircularProgressIndicator()
        val feeds = state.feeds ?: emptyList()
        // The post being published is found by the id in createPost's second component. When
        // createPost or that id is null, no post is highlighted.
        val publishing = state.createPost?.second?.id
        // The empty message waits for both loading flags to clear, so a first load shows the
        // spinner rather than "No posts yet".
        if (feeds.isEmpty() && !state.isLoading && !state.isFirstTimeLoading) {
            Text("No posts yet", modifier = Modifier.padding(12.dp))
        }
        // Pulled down, the list asks for its first page again (the refresh state's RefreshFeed)
        LazyColumn(Modifier.fillMaxWidth().pullRefresh(refreshState), state = listState) {
            // Each post is its own lazy item. The suggestions row is composed inside the first
            // post's item, so it scrolls with that post and is absent when the feed is empty.
            items(feeds.size) { index ->
                val post = feeds[index]
                item(post, publishing != null && post.id == publishing)
                // The friend suggestions follow the first post, as the feed's list (FeedListContent) places them
                if (index == 0) suggestions(state.welnetixSuggestions.orEmpty(), isDarkTheme, postActionsState, navigator, onIntent, onPostIntent)
            }
            if (state.isNextPageAvailable) {
                item {
                    // While a page is loading, the spinner replaces the button, so no second
                    // LoadMore can be sent from it.
                    if (state.loadMore) CircularProgressIndicator()
                    else TextButton(onClick = { onIntent(LoadMore) }) { Text("Load more posts") }
                }
            }
        }
    }
}

/** The users the server suggests as friends: each can be sent a friend request, or put aside. */
@Composable
private fun suggestions(
    suggestions: List<SuggestionResult>,
    isDarkTheme: Boolean,
    postActionsState: PostActionsState,
    navigator: Navigator,
    onIntent: (TabEvent) -> Unit,
    onPostIntent: (FeedAction) -> Unit
) {
    // Nothing is drawn, not even the heading, when there are no suggestions.
    if (suggestions.isEmpty()) return
    Text("Spoonies you might like", modifier = Modifier.padding(horizontal = 12.dp))
    LazyRow(Modifier.fillMaxWidth()) {
        // Each cell gets the whole list and its own index. Putting a user aside goes to the
        // screen's handler, while a friend request goes to the post actions handler.
        items(suggestions.size) { index ->
            FriendRowContent(suggestions, isDarkTheme, postActionsState, navigator,
                onRemoveFriend = { onIntent(RemoveSuggestedWelnetix(it)) },
                onAddFriend = { onPostIntent(AddFriend(userId = it)) }, index)
        }
    }
}

/**
 * One post of the feed: its author (opens the profile), text, images, hashtags (open the hashtag's posts),
 * and its reactions and comments; the user's own reaction can be taken back, otherwise one given.
 */
@Composable
fun FeedItemContent(
    result: FeedResult,
    ownReactionEmoji: String?,
    imageWidth: Float,
    imageHeight: Float,
    onPostIntent: (FeedAction) -> Unit,
    postState: PostActionsState,
    openPost: (FeedResult) -> Unit,
    onIntent: (TabEvent) -> Unit
) {
    val author = result.actor.userData
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        // The user id is converted with toString, so UserClicked always receives it as text.
        TextButton(onClick = { onPostIntent(UserClicked(author.userId.toString())) }) {
            Text(author.spName.ifEmpty { author.spUsername })
        }
        Text(result.text)
        PostImages(result, imageHeight)
        Row {
            // Null hashtags are skipped, and each button sends the tag without its "#".
            for (tag in result.hashTags.filterNotNull()) {
                TextButton(onClick = { onPostIntent(HashtagClicked(tag)) }) { Text("#$tag") }
            }
        }
        Row {
            // Sums every reaction kind, and a null map counts as 0.
            val reactions = result.reactionCounts?.values?.sum() ?: 0
            TextButton(onClick = { onIntent(ShowReactions(result.id, true)) }) { Text("Reactions $reactions") }
            TextButton(onClick = { openPost(result) }) { Text("Comments ${result.commentsCount}") }
        }
        Row {
            // A reaction given here has no id from the server (its reply names none): the post's id stands for it
            val ownReactionId = ownReactionEmoji?.let { result.ownReactions?.get(it)?.firstOrNull()?.reactionId ?: result.id }
            // Any non-null ownReactionEmoji gives a non-null id, so only the remove button shows
            // then; with no own reaction, all four REACTIONS are offered.
            if (ownReactionId != null) {
                TextButton(onClick = { onPostIntent(RemovePostActionsReaction(result.id, ownReactionId)) }) {
                    Text("Remove $ownReactionEmoji")
                }
            } else {
                for (reaction in REACTIONS) {
                    // Each button adds the reaction named by its REACTIONS entry, in the list's
                    // order.
                    TextButton(onClick = { onPostIntent(AddPostActionsReaction(postId = result.id, reaction = reaction)) }) {
                        Text(reaction)
                    }
                }
            }
        }
    }
}

/**
 * A post's images, each described by its alt text; without an image list, its one image, as the
 * profile's post card (ElevatedCardContent) takes them.
 */
@Composable
fun PostImages(result: FeedResult, imageHeight: Float = 250f) {
    // Null entries are skipped. Only when no images remain does the post's single imageUrl serve,
    // and only if it is not empty, so a post without any images draws nothing.
    val images = result.images.filterNotNull().map { it.imageUrl to it.alternativeText }
        .ifEmpty { listOf(result.imageUrl to result.altText).filter { it.first.isNotEmpty() } }
    for ((url, altText) in images) {
        // Each image fills the width at imageHeight dp and is cropped to fit; the default 250f
        // gives a 250 dp strip.
        AsyncImage(model = url, contentDescription = altText, modifier = Modifier.fillMaxWidth().height(imageHeight.dp), contentScale = ContentScale.Crop)
    }
}

/** Who reacted to the post, and with what, as the post view model loaded it. */
@Composable
fun ReactionsContent(
    postActionsState: PostActionsState,
    isDarkTheme: Boolean,
    onPostIntent: (FeedAction) -> Unit,
    onIntent: (TabEvent) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // Same layout as the thread's reactions sheet but taking TabEvent. The spinner, the error
        // and the list show independently, and each row falls back from name to username.
        if (postActionsState.postReactionsLoading) CircularProgressIndicator()
        postActionsState.getReactionsErrorMessage?.let { Text(it) }
        for (reaction in postActionsState.reactionList ?: emptyList()) {
            Text("${reaction.name ?: reaction.username ?: ""} ${reaction.reaction ?: ""}".trim())
        }
    }
}
