/*
 * Builds the profile screen's Compose body and its bottom sheets from a ProfileState. Every tap
 * becomes an intent for onIntent, or a FeedAction for onPostIntent on the reactions sheet.
 * ProfileBody stacks the top bar, the header from ProfileHeaderParts, the friend action and a lazy
 * list of posts inside a pull-to-refresh box. The sheets report dismissal as intents that set
 * their flag false or null the post, so the state decides whether they stay open. Share, report
 * and block in the options sheet go to callbacks instead of intents.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.feed.action.FeedAction
import app.feed.action.GetReactionsOnPost
import app.feed.action.PostActionsState
import app.friends2.FriendStatus
import app.ui.components.AppBottomSheet
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.ui.theme.TypeScale

/** The reasons a user can give for reporting a profile. */
private val reportReasons = listOf("Spam", "Inappropriate content", "Harassment", "Fake profile", "Something else")

/**
 * The profile's body: the back and menu bar, the profile's summary (its details when expanded), the friend action
 * their friend status allows, and their posts, each of which opens its reactions. [menuExpanded]
 * follows the other-user menu; a pull refreshes through [refreshState].
 */
@Composable
fun ProfileBody(
    state: ProfileState,
    isDarkTheme: Boolean,
    onIntent: (Any) -> Unit,
    navigator: Navigator,
    refreshState: PullRefreshState,
    listState: LazyListState,
    menuExpanded: MutableState<Boolean>,
    onBack: () -> Unit,
    onPostIntent: (FeedAction) -> Unit,
    postState: PostActionsState,
) {
    val colors = AppColors(isDarkTheme)
    val profile = state.welnetixUserProfileDto
    // This is written on every recomposition, so the menu flag always mirrors the state and any
    // local change to it is overwritten on the next pass.
    menuExpanded.value = state.isShowOtherUserAction
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp)) {
                // Back appears only when the navigator has a screen to pop to.
                if (navigator.canPop) {
                    Text(text = "Back", modifier = Modifier.clickable(onClick = onBack), color = colors.text)
                }
                // Other users get the menu opener, and the own profile gets Settings in its place.
                if (!state.isOwnProfile) {
                    Text(
                        text = "More",
                        modifier = Modifier.padding(start = 18.dp).clickable { onIntent(ShowOtherUserAction(true)) },
                        color = colors.text
                    )
                } else Text(text = "Settings", modifier = Modifier.padding(start = 18.dp).clickable { onIntent(ClickOnSettings) }, color = colors.text)
            }
            // The header and friend action wait for a loaded profile, while the posts list renders
            // either way.
            if (profile != null) {
                ProfileHeaderParts.ProfileSummary(state, isDarkTheme, onIntent)
                if (state.isExpanded) ProfileHeaderParts.ProfileDetails(state, isDarkTheme)
                if (!state.isOwnProfile) {
                    FriendAction(state, profile.id, profile.friendRequestStatus, onIntent)
                }
            }
            LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                // Null posts are dropped before indexing, so index and lastIndex refer to the
                // filtered list. For example, [a, null, b] shows two rows and b counts as last.
                val feeds = state.userFeeds.orEmpty().filterNotNull()
                items(feeds.size) { index ->
                    val post = feeds[index]
                    // The last post shown asks for the next page (LoadMore stops after the last one).
                    if (index == feeds.lastIndex) LaunchedEffect(feeds.size) { onIntent(LoadMore) }
                    // Tapping a post sends its id to open the reactions sheet.
                    Text(
                        text = post.text,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp)
                            .clickable { onIntent(ShowReactions(post.id)) },
                        color = colors.text,
                        style = TypeScale.body
                    )
                }
            }
        }
        // The spinner follows state.isPushPullRefresh, not refreshState, so it stays visible until
        // the state clears that flag.
        PullRefreshIndicator(state.isPushPullRefresh, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The one friend action a status allows: a blocked user can be unblocked; friends can message or
 * remove each other; a received request can be accepted, a sent one cancelled; with none, a request can be sent.
 */
@Composable
private fun FriendAction(state: ProfileState, userId: Int, friendRequestStatus: String?, onIntent: (Any) -> Unit) {
    Row(Modifier.padding(horizontal = 18.dp, vertical = 8.dp)) {
        // Blocking outranks every friend status. A blocked user shows only Unblock, and return@Row
        // skips the status buttons.
        if (state.isUserBlocked) {
            Button(onClick = { onIntent(ClickOnUnBlockUser(userId)) }) { Text(text = "Unblock") }
            return@Row
        }
        // findFriendStatus maps the status text to a FriendStatus, and any result not listed below
        // falls through to Add friend.
        when (FriendStatus.findFriendStatus(friendRequestStatus)) {
            FriendStatus.FRIENDS -> {
                // The chat intent takes the user id as a string, so 42 becomes "42".
                Button(onClick = { onIntent(ClickOnChat(userId.toString())) }) { Text(text = "Message") }
                Button(onClick = { onIntent(ClickOnRemoveFriend) }) { Text(text = "Remove friend") }
            }
            // Accepting sends no id and relies on the profile held in state.
            FriendStatus.REQUEST_RECEIVED -> Button(onClick = { onIntent(ClickOnAcceptFriend) }) { Text(text = "Accept") }
            FriendStatus.REQUEST_SENT -> {
                Text(text = FriendStatus.REQUEST_SENT.status)
                // A sent request is cancelled as a friendship is ended (the cancel use case).
                Button(onClick = { onIntent(ClickOnRemoveFriend) }) { Text(text = "Cancel request") }
            }
            // A FRIEND_BLOCKED status shows only its text and offers no button.
            FriendStatus.FRIEND_BLOCKED -> Text(text = FriendStatus.FRIEND_BLOCKED.status)
            else -> Button(onClick = { onIntent(ClickOnAddFriend) }) { Text(text = "Add friend") }
        }
    }
}

/** The other user's menu: share their profile, report them, or block them. */
@Composable
fun ProfileOptionsSheet(
    onIntent: (Any) -> Unit,
    state: ProfileState,
    onShare: (String) -> Unit,
    onReport: (Boolean) -> Unit,
    onBlock: (Boolean) -> Unit,
) {
    // Dismissal only sends ShowOtherUserAction(false). The title falls back to empty when no
    // profile is loaded.
    AppBottomSheet(title = state.welnetixUserProfileDto?.username ?: "", onDismissRequest = { onIntent(ShowOtherUserAction(false)) }) {
        Text(text = "Share profile", modifier = Modifier.fillMaxWidth().padding(18.dp).clickable {
            // Share receives the username, or an empty string when there is no profile.
            onShare(state.welnetixUserProfileDto?.username ?: "")
        })
        // Report and block only pass true to their callbacks and leave it to the caller to open
        // the next step.
        Text(text = "Report", modifier = Modifier.fillMaxWidth().padding(18.dp).clickable { onReport(true) })
        Text(text = "Block", modifier = Modifier.fillMaxWidth().padding(18.dp).clickable { onBlock(true) })
    }
}

/** The reasons to report the user; choosing one reports them with it. */
@Composable
fun ReportUserSheet(onIntent: (Any) -> Unit, onReport: (String) -> Unit) {
    // Dismissal sends ShowReportOptions(false) without reporting anything.
    AppBottomSheet(title = "Report", onDismissRequest = { onIntent(ShowReportOptions(false)) }) {
        // Each row passes its own label as the report reason, so tapping the second row reports
        // with "Inappropriate content".
        reportReasons.forEach { reason ->
            Text(text = reason, modifier = Modifier.fillMaxWidth().padding(18.dp).clickable { onReport(reason) })
        }
    }
}

/** The reactions of the post [postId], loaded when the sheet opens. */
@Composable
fun PostDetailSheet(postId: String, postState: PostActionsState, onIntent: (Any) -> Unit, onPostIntent: (FeedAction) -> Unit) {
    // Keyed on postId, so reactions load once per post opened rather than on every recomposition,
    // and opening another post loads again.
    LaunchedEffect(postId) { onPostIntent(GetReactionsOnPost(postId)) }
    AppBottomSheet(title = "Reactions", onDismissRequest = { onIntent(ShowReactions(null)) }) {
        // Any load error is shown above whatever reactions the list already holds.
        postState.getReactionsErrorMessage?.let { Text(text = it) }
        // Each row names the reactor by name, then username, then nothing, followed by the
        // reaction. For example, name null, username "sam" and reaction "like" give "sam like".
        postState.reactionList.orEmpty().forEach { reaction ->
            Text(text = "${reaction.name ?: reaction.username ?: ""} ${reaction.reaction ?: ""}", modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp))
        }
    }
}
