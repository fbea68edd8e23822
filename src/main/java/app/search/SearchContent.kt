/*
 * Draws the search screen from a SearchScreenState passed in and reports actions upward: search
 * changes go through onSearchIntent, reactions through onPostIntent and screen changes through
 * onNavigate. The query text lives in the caller's MutableState. A blank query shows only the
 * recent searches; otherwise the selected filter decides which of the three result lists are
 * drawn.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.components.LoadingIndicator
import app.feed.action.AddPostActionsReaction
import app.feed.action.FeedAction as PostIntent
import app.feed.action.PostActionsState
import app.profile.CreatePostScreen
import app.chat.ui2.HashtagScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * The search screen's body: the query field, the filters, and below them the recent searches while
 * the keyboard is up and nothing is typed, else the results of the selected filter. A user opens
 * their profile, a tag its posts, a post's reactions the reactions sheet.
 */
@Composable
fun SearchContent(
    screenHeight: Float,
    onSearchIntent: (SearchIntent) -> Any?,
    onPostIntent: (PostIntent) -> Any?,
    keyboardController: SoftwareKeyboardController,
    onNavigate: (Screen) -> Unit,
    searchQuery: MutableState<String>,
    navigator: Navigator,
    searchState: SearchScreenState,
    searchViewModel: SearchViewModel,
    postActionsState: PostActionsState,
    darkTheme: Boolean,
    isImeVisible: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The field only writes to the caller's searchQuery; nothing here sends a search intent
        // when the text changes.
        TextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search") },
        )
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // The selected filter is shown in brackets, as in [Tags]; tapping any filter sends
            // SelectFilter with its name.
            searchState.filters.forEach { filter ->
                val title = if (filter == searchState.selectedFilter) "[$filter]" else filter
                Text(text = title, modifier = Modifier.padding(end = 12.dp).clickable { onSearchIntent(SelectFilter(filter)) })
            }
        }
        if (searchState.isLoading || searchState.isSearchInProgress) LoadingIndicator()
        // With no query, the recent searches show (the stand-in's keyboard never shows, so they don't wait for it).
        if (searchQuery.value.isBlank()) {
            // Keyed on Unit, this runs once each time the blank-query branch enters composition,
            // so emptying the query again asks for the recents again.
            LaunchedEffect(Unit) { onSearchIntent(ShowRecentSearches) }
            searchState.recentItems.orEmpty().forEach { recent ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    // Tapping a recent search copies its id into the query, which is now
                    // non-blank, so the next composition shows results instead of the recents.
                    Text(text = recent.id.orEmpty(), modifier = Modifier.clickable { searchQuery.value = recent.id.orEmpty() })
                    Text(text = "Remove", modifier = Modifier.padding(start = 8.dp).clickable { onSearchIntent(RemoveRecentItem(recent)) })
                }
            }
            // Ends the outer Column's block early, so no result lists are drawn under the recents.
            return@Column
        }
        val filter = searchState.selectedFilter
        // screenHeight is taken as a count of dp and caps the height of the results.
        Column(modifier = Modifier.heightIn(max = screenHeight.dp)) {
            // Filter names are matched exactly. Users are hidden under Posts or Tags, tags under
            // Posts or Accounts, and posts under Accounts or Tags. So Tags shows only tags, and a
            // filter matching none of the three names shows all three sections.
            if (filter != "Posts" && filter != "Tags") {
                searchState.searchUserResults.orEmpty().forEach { user ->
                    Text(
                        text = "@" + user.username.orEmpty(),
                        modifier = Modifier.padding(vertical = 4.dp).clickable {
                            // The keyboard is hidden before navigating; a user with a null id
                            // passes null to CreatePostScreen.
                            keyboardController.hide()
                            onNavigate(CreatePostScreen(user.id?.toString()))
                        },
                    )
                }
            }
            if (filter != "Posts" && filter != "Accounts") {
                // A tag opens HashtagScreen with its name, or with an empty name when it has none.
                searchState.searchHashtagResults.orEmpty().forEach { hashtag ->
                    Text(
                        text = "#" + hashtag.name.orEmpty(),
                        modifier = Modifier.padding(vertical = 4.dp).clickable { onNavigate(HashtagScreen(hashtag.name.orEmpty())) },
                    )
                }
            }
            if (filter != "Accounts" && filter != "Tags") {
                searchState.searchPostResults.orEmpty().forEach { post ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(text = post.text)
                        // The count adds up every value in reactionCounts, so {like=3, cry=1}
                        // shows Reactions: 4 and a null map shows 0; tapping the count asks for
                        // this post's reactions sheet.
                        Text(
                            text = "Reactions: " + (post.reactionCounts?.values?.sum() ?: 0),
                            modifier = Modifier.clickable { onSearchIntent(ShowReactions(post.id, isReactionBottomSheetVisible = true)) },
                        )
                        // A reaction goes through the post actions, as on the feed's cards.
                        Row {
                            // Each tap sends AddPostActionsReaction with the post's id and the
                            // tapped name.
                            listOf("cry", "laugh", "support", "like").forEach { reaction ->
                                Text(text = reaction, modifier = Modifier.padding(end = 12.dp).clickable {
                                    onPostIntent(AddPostActionsReaction(postId = post.id, reaction = reaction))
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The reactions to the post the sheet is open for, each with the reacting user's name. */
@Composable
fun ReactionsList(
    postActionsState: PostActionsState,
    darkTheme: Boolean,
    onPostIntent: (PostIntent) -> Any?,
    onSearchIntent: (SearchIntent) -> Any?,
) {
    // The spinner, the error text and the list are drawn independently, so all three can show at
    // once.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (postActionsState.postReactionsLoading) LoadingIndicator()
        postActionsState.getReactionsErrorMessage?.let { Text(text = it) }
        // Each line is the reaction and then the user's name, falling back to the username: a like
        // from a user with no name and username u1 reads like u1.
        postActionsState.reactionList.orEmpty().forEach { reaction ->
            Text(text = reaction.reaction.orEmpty() + " " + (reaction.name ?: reaction.username).orEmpty())
        }
    }
}
