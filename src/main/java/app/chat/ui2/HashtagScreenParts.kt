/*
 * Builds the hashtag screen's composables. HashtagContent owns a debounced search: each edit
 * updates the shared query state and reposts a delayed SearchHashtag on the given Handler, while
 * the list below reads its feeds, loading and paging flags from SearchHashtagScreenState. Tapping
 * a post's reaction count sends ShowReactions, and ReactionsContent fills that sheet from
 * PostActionsState. ErrorDisplay and ConfirmationIcon report back only through their callbacks.
 */
package app.chat.ui2

import android.os.Handler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.feed.action.PostActionsState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.delay

/*
 * The hashtag search screen's parts (HashtagScreen): its body, the reactions sheet's list, the
 * error dialog and the follow confirmation.
 */

/** The value a composition local holds here; it fails where none is provided. */
val <T : Any> ProvidableCompositionLocal<T?>.currentOrThrow: T
    get() = current ?: error("No value provided for this composition local")

/**
 * The screen's body: a back arrow and the hashtag field in a row, then the hashtag's posts (each
 * with its reactions) or what the search found none of. Typing searches once the typing pauses
 * for 300 ms (a blank field searches nothing); the list's end asks for the next page.
 */
@Composable
fun HashtagContent(
    onPostIntent: (Any) -> Any?,
    onHashtagIntent: (Any) -> Any?,
    listState: LazyListState,
    keyboardController: SoftwareKeyboardController,
    onBack: () -> Unit,
    searchQuery: MutableState<String>,
    isLoading: MutableState<Boolean>,
    navigator: Navigator,
    handler: Handler,
    screen: Screen,
    screenState: SearchHashtagScreenState,
    hashtagViewModel: HashtagSearchViewModel,
    postState: PostActionsState,
    isDark: Boolean,
    isImeVisible: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
            Text(
                text = "Back",
                modifier = Modifier.clickable {
                    // The keyboard is hidden before leaving, but only when it is showing.
                    if (isImeVisible) keyboardController.hide()
                    onBack()
                }
            )
            // Every edit clears all pending messages on the handler, then, for non-blank text,
            // posts a search 300 ms later that reads the query when it fires. Typing "run" with
            // under 300 ms between keys sends one SearchHashtag("run") 300 ms after the "n".
            // Clearing the field cancels any pending search and sends none, and anything else
            // posted to this handler is dropped as well.
            TextField(
                value = searchQuery.value,
                onValueChange = { text ->
                    searchQuery.value = text
                    handler.removeCallbacksAndMessages(null)
                    if (text.trim().isNotEmpty()) handler.postDelayed({ onHashtagIntent(SearchHashtag(searchQuery.value)) }, 300)
                },
                placeholder = { Text(text = "Search hashtag") },
                singleLine = true,
            )
        }
        val feeds = screenState.feeds
        when {
            // A missing list or a running load shows the spinner only while there is no error
            // message; with an error, this area stays empty.
            feeds == null || screenState.isLoading -> if (screenState.errorMessage == null) CircularProgressIndicator()
            // The message names the last searched hashtag when the state has one, else the text in
            // the field.
            feeds.isEmpty() -> Text(text = "No posts found for ${screenState.previousHashtag ?: searchQuery.value}", modifier = Modifier.padding(18.dp))
            else -> LazyColumn(state = listState) {
                // Rows are counted over all entries, nulls included, but a null entry renders
                // nothing.
                items(feeds.size) { index ->
                    val post = feeds[index] ?: return@items
                    Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
                        // The display name is shown, with the username used when the name is
                        // empty.
                        Text(text = post.actor.userData.spName.ifEmpty { post.actor.userData.spUsername })
                        Text(text = post.text)
                        // Null tags are dropped and the rest are prefixed, so ["run", null, "gym"]
                        // shows "#run #gym".
                        if (post.hashTags.isNotEmpty()) Text(text = post.hashTags.filterNotNull().joinToString(" ") { "#$it" })
                        // This sums every reaction kind, giving 0 when counts are missing:
                        // {like=3, love=2} gives 5.
                        val reactions = post.reactionCounts?.values?.sum() ?: 0
                        Text(
                            text = "Reactions ($reactions)",
                            modifier = Modifier.clickable { onHashtagIntent(ShowReactions(post.id, true)) }
                        )
                    }
                }
                // The load-more row exists only while another page is available, and it resends
                // the current field text with isLoadMore set.
                if (screenState.isNextPageAvailable) item {
                    Text(
                        text = "More posts",
                        modifier = Modifier.clickable { onHashtagIntent(SearchHashtag(searchQuery.value, isLoadMore = true)) }.padding(18.dp)
                    )
                }
            }
        }
    }
}

/** The reactions of the post the sheet shows: who reacted and with what, or why they did not load. */
@Composable
fun ReactionsContent(
    postState: PostActionsState,
    isDark: Boolean,
    onPostIntent: (app.feed.action.FeedAction) -> Unit,
    onHashtagIntent: (ItemEvent) -> Unit,
) {
    // Loading wins over an error, and an error wins over the list. Each row shows the name, else
    // the username, then the reaction, trimmed: username "ann" with no reaction shows "ann".
    Column {
        when {
            postState.postReactionsLoading -> CircularProgressIndicator()
            postState.getReactionsErrorMessage != null -> Text(text = postState.getReactionsErrorMessage)
            else -> postState.reactionList.orEmpty().forEach { reaction ->
                Text(text = "${reaction.name ?: reaction.username ?: ""} ${reaction.reaction ?: ""}".trim(), modifier = Modifier.padding(12.dp))
            }
        }
    }
}

/** An error in a dialog: its [title] and [description]; OK confirms (when [onConfirm] is given) or dismisses. */
@Composable
fun ErrorDisplay(
    title: String,
    description: String,
    isDark: Boolean,
    onConfirm: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    // Tapping outside always calls onDismiss; only OK prefers onConfirm when it is set.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { (onConfirm ?: onDismiss)() }) { Text(text = "OK") } },
        title = { Text(text = title) },
        text = { Text(text = description) },
    )
}

/** A confirmation mark shown for two seconds, then dismissed. */
@Composable
fun ConfirmationIcon(
    modifier: Modifier,
    tint: Color,
    painter: Painter,
    onDismiss: () -> Unit,
) {
    Icon(painter = painter, contentDescription = "Done", modifier = modifier, tint = tint)
    // The effect is keyed on a constant, so the two-second timer starts once on entering
    // composition and recomposition does not restart it. If the icon leaves first, the effect is
    // cancelled and onDismiss never runs.
    LaunchedEffect(null) {
        delay(2000)
        onDismiss()
    }
}
