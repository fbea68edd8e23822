/*
 * Draws a post's thread and the sheets it opens, and turns every tap into a ReportScreenEvent
 * passed to onIntent instead of acting on it here. PostsContent reads ThreadScreenState for the
 * post, its comments, the blocked users and the paging flags. It draws each comment through
 * CommentItem, which marks the events it sends with comment or reply ids depending on whether a
 * parent is given. ActionsSheetContent, ReactionsSheetContent, ReportSheetContent and
 * CommentInputSheet are the sheets' bodies, and they hand their results back through callbacks the
 * caller supplies.
 */
package app.feed5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.action.FeedAction
import app.feed.action.PostActionsState
import app.feed.model.ReactionUser
import app.feed6.PostImages
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * The post thread's body: the post with its images, its comments with their replies (leaving out those of blocked
 * users), the next page and the comment prompt. Each item's "More" opens the actions sheet for it,
 * "Reactions" the reactions sheet, "Reply" the reply form.
 */
@Composable
fun PostsContent(
    onIntent: (ReportScreenEvent) -> Unit,
    onPostIntent: (FeedAction) -> Unit,
    listState: LazyListState,
    refreshState: PullRefreshState,
    isComposerExpanded: MutableState<Boolean>,
    expandedCommentIds: MutableState<List<String>>,
    navigator: Navigator,
    screen: Screen,
    state: ThreadScreenState,
    viewModel: PostCommentsViewModel,
    postActionsState: PostActionsState,
    isDarkTheme: Boolean
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            // Back pops this screen from the navigator directly instead of raising an event.
            TextButton(onClick = { navigator.pop() }) { Text("Back") }
            Text("Thread")
        }
        val post = state.post
        // Until the post arrives only the header is drawn, with a spinner while either loading
        // flag is set. return@Column leaves the column's lambda, so the list and the comment
        // prompt below are skipped entirely.
        if (post == null) {
            if (state.isLoading || state.isFirstTimeLoading) CircularProgressIndicator()
            return@Column
        }
        // A null blocked list counts as empty, so nothing is filtered. A comment with no actor or
        // user data gives a null id, which is kept as long as the blocked list holds no null.
        val blocked = state.blockedUserList ?: emptyList()
        val comments = (state.comments ?: emptyList()).filter { it.actor?.userData?.userId !in blocked }
        LazyColumn(Modifier.fillMaxWidth(), state = listState) {
            item {
                Column(Modifier.padding(12.dp)) {
                    // Falls back to the username when the display name is empty.
                    Text(post.actor.userData.spName.ifEmpty { post.actor.userData.spUsername })
                    Text(post.text)
                    PostImages(post)
                    Row {
                        // The total sums every reaction kind. For example, counts of like=3 and
                        // cry=1 show "Reactions 4", and a null map shows 0.
                        val reactions = post.reactionCounts?.values?.sum() ?: 0
                        TextButton(onClick = {
                            onIntent(ShowReactions(postId = post.id, isReactionBottomSheetVisible = true))
                        }) { Text("Reactions $reactions") }
                        Text("Comments ${post.commentsCount}")
                        // The post's actions carry its author, text and friend status so the sheet
                        // can tell the user's own item from another's and pick the friend action.
                        // isPost marks the item as the post rather than a comment.
                        TextButton(onClick = {
                            onIntent(
                                ShowActions(
                                    isActionsVisible = true,
                                    userId = post.actor.userData.userId,
                                    postId = post.id,
                                    selectedText = post.text,
                                    isPost = true,
                                    friendStatus = post.actor.userData.friendStatus
                                )
                            )
                        }) { Text("More") }
                    }
                }
            }
            // Each top-level comment is one lazy item, and its replies are drawn inside that same
            // item, indented. They therefore scroll with their parent and are not composed lazily
            // on their own.
            items(comments.size) { index ->
                val comment = comments[index]
                CommentItem(comment, post.id, null, onIntent)
                // Replies use the same blocked list. Hiding a blocked commenter also hides every
                // reply under them, because the replies live in the parent's item.
                val replies = (comment.replyComments ?: emptyList()).filter { it.actor?.userData?.userId !in blocked }
                for (reply in replies) {
                    Column(Modifier.padding(start = 24.dp)) { CommentItem(reply, post.id, comment, onIntent) }
                }
            }
            // Shown only while the state says another page exists. The tap only raises LoadMore
            // for this post, and the paging flag decides whether the button stays.
            if (state.isNextPageAvailable) {
                item {
                    TextButton(onClick = { onIntent(LoadMore(post.id)) }) { Text("Load more comments") }
                }
            }
        }
        // The comment spinner and the prompt sit outside the LazyColumn, so they do not scroll
        // with the list.
        if (state.isCommentLoading) CircularProgressIndicator()
        Text(
            "Add a comment",
            modifier = Modifier.fillMaxWidth().padding(12.dp).clickable {
                // Opens the comment form without naming a comment, unlike CommentItem's Reply,
                // which always passes one.
                onIntent(ShowCommentDialog(postId = post.id, isVisible = true))
            }
        )
    }
}

/** A comment, or a reply under [parent]: its author and text with its reply and more actions. */
@Composable
private fun CommentItem(comment: ReactionUser, postId: String, parent: ReactionUser?, onIntent: (ReportScreenEvent) -> Unit) {
    val author = comment.actor?.userData
    // The name falls back to the username when the display name is empty, and with no author data
    // at all it is empty.
    val name = author?.spName?.ifEmpty { author.spUsername } ?: ""
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(name)
        Text(comment.data?.text ?: "")
        Row {
            // A reply always targets the top-level comment, because for a reply the parent's id is
            // sent. Replying to a reply therefore stays one level deep, and the tapped author's
            // username goes along for the prefill.
            TextButton(onClick = {
                onIntent(
                    ShowCommentDialog(
                        postId = postId,
                        commentId = parent?.reactionId ?: comment.reactionId,
                        username = author?.spUsername,
                        isVisible = true
                    )
                )
            }) { Text("Reply") }
            // Exactly one of the two ids is set. A top-level comment sends its own id as
            // commentId, and a reply sends its own id as commentReplyId.
            TextButton(onClick = {
                onIntent(
                    ShowReactions(
                        commentId = if (parent == null) comment.reactionId else null,
                        commentReplyId = if (parent != null) comment.reactionId else null,
                        isReactionBottomSheetVisible = true
                    )
                )
            }) { Text("Reactions") }
            // For a reply, commentId is the parent's id and commentReplyId the reply's own, so the
            // pair locates it; for a top-level comment commentReplyId is null. isComment and
            // isCommentReply are always opposite, both set from whether parent is given.
            TextButton(onClick = {
                onIntent(
                    ShowActions(
                        isActionsVisible = true,
                        userId = author?.userId,
                        postId = postId,
                        selectedText = comment.data?.text,
                        commentId = parent?.reactionId ?: comment.reactionId,
                        commentReplyId = if (parent != null) comment.reactionId else null,
                        friendStatus = author?.friendStatus,
                        isComment = parent == null,
                        isCommentReply = parent != null
                    )
                )
            }) { Text("More") }
        }
    }
}

/**
 * The actions sheet's items: on the user's own item only its deletion (confirmed by the caller's
 * dialog); on another's, reporting it, messaging its author and the friend action their status allows.
 */
@Composable
fun ActionsSheetContent(
    isOwnItem: Boolean,
    isPost: Boolean,
    isDarkTheme: Boolean,
    openChat: () -> Unit,
    username: String?,
    friendStatus: String?,
    onAddFriend: () -> Unit,
    messageOnUser: () -> Unit,
    onIntent: (ReportScreenEvent) -> Unit,
    onRemoveFriend: () -> Unit,
    showDeleteDialog: MutableState<Boolean>
) {
    Column(Modifier.fillMaxWidth()) {
        // The user's own item gets only the delete entry. The tap sets showDeleteDialog, which the
        // caller owns and reads to show its confirmation, so no deletion happens here.
        if (isOwnItem) {
            TextButton(onClick = { showDeleteDialog.value = true }) { Text(if (isPost) "Delete post" else "Delete comment") }
        } else {
            // Only raises the event for the report sheet, passing isPost so the report refers to
            // either a post or a comment.
            TextButton(onClick = {
                onIntent(ShowReportBottomSheetDialog(isReportBottomSheetVisible = true, isPost = isPost))
            }) { Text(if (isPost) "Report post" else "Report comment") }
            // With a null username the label is just "Message", because the trailing space is
            // trimmed away.
            TextButton(onClick = messageOnUser) { Text("Message ${username ?: ""}".trim()) }
            // The friend action the author's status allows (the cable's friend_status)
            when (friendStatus) {
                "Friends" -> TextButton(onClick = onRemoveFriend) { Text("Remove friend") }
                "Pending" -> TextButton(onClick = onAddFriend) { Text("Accept friend request") }
                "Request Sent" -> TextButton(onClick = onAddFriend) { Text("Cancel friend request") }
                else -> TextButton(onClick = onAddFriend) { Text("Add friend") }
            }
        }
    }
}

/** Who reacted to the item, and with what, as the post view model loaded it. */
@Composable
fun ReactionsSheetContent(
    postActionsState: PostActionsState,
    isDarkTheme: Boolean,
    onPostIntent: (FeedAction) -> Unit,
    onIntent: (ReportScreenEvent) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // The spinner, the error text and the list are checked independently, so any mix of them
        // can show at once.
        if (postActionsState.postReactionsLoading) CircularProgressIndicator()
        postActionsState.getReactionsErrorMessage?.let { Text(it) }
        for (reaction in postActionsState.reactionList ?: emptyList()) {
            // Each row shows the name, else the username, then the reaction. For example, a null
            // name, username "u1" and reaction "like" give "u1 like", and when both names are null
            // the leading space is trimmed.
            Text("${reaction.name ?: reaction.username ?: ""} ${reaction.reaction ?: ""}".trim())
        }
    }
}

/** The report form: why the item is reported; the report goes out with the reason given. */
@Composable
fun ReportSheetContent(isDarkTheme: Boolean, onReport: (String) -> Unit, onIntent: (ReportScreenEvent) -> Unit) {
    // The reason is remembered only within this composition, so it starts empty each time the
    // sheet enters composition and is not shared with the caller.
    val reason = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text("Please let us know why you are reporting this post.\nYour report is anonymous. If someone is in immediate danger, call the local emergency services; don\u2019t wait.")
        TextField(value = reason.value, onValueChange = { reason.value = it }, label = { Text("Reason") })
        // A blank or whitespace-only reason does nothing; otherwise onReport gets the text
        // untrimmed.
        TextButton(onClick = { if (reason.value.isNotBlank()) onReport(reason.value) }) { Text("Report") }
    }
}

/**
 * The comment form: a comment on the post, or a reply prefilled with the author's handle; sending
 * hands the text on.
 */
@Composable
fun CommentInputSheet(
    placeholder: String,
    prefill: String?,
    postId: String?,
    commentId: String?,
    maxLines: Int,
    onSubmit: (String) -> Unit,
    onCancel: () -> Unit
) {
    // remember has no key, so the prefill is read only on first composition. A later change of
    // prefill while the sheet stays composed does not reset the text.
    val text = remember { mutableStateOf(prefill ?: "") }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        TextField(value = text.value, onValueChange = { text.value = it }, placeholder = { Text(placeholder) }, maxLines = maxLines)
        Row {
            TextButton(onClick = onCancel) { Text("Cancel") }
            // Send ignores blank text and otherwise passes the text exactly as typed, untrimmed.
            TextButton(onClick = { if (text.value.isNotBlank()) onSubmit(text.value) }) { Text("Send") }
        }
    }
}
