/*
 * Serves as a single callback object with three behaviours fixed by its constructor: picking a
 * reaction into local Compose state, resolving a tap offset to a link and opening it, or merging
 * friend statuses and the current user's reactions into a page of comments before handing the
 * merged list to a feed-update coroutine. Each constructor fills only the fields its branch reads
 * and leaves the rest null, and invoke force-unwraps those fields, so running a branch with
 * another constructor's fields throws.
 */
package app.chat.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.feed.model.ReactionUser
import app.feed.model.UserStatusDto
import app.feed5.PostCommentsViewModel
import app.feed5.UpdateFeedsCoroutine
import kotlinx.coroutines.launch
import result.Result

/**
 * kind selects the invoke branch: 0 is the reaction pick, 1 the link tap, and anything else the
 * comment merge.
 */
class CommentActionHandler private constructor(
    private val kind: Int,
    private val currentUserId: String?,
    private val onSelect: ((String) -> Unit)?,
    private val reactionLocal: MutableState<List<String>>?,
    private val reactionUsersLocal: MutableState<List<String>>?,
    private val currentUserReactionLocal: MutableState<String?>?,
    private val startIndexes: List<Int>?,
    private val onComplete: (() -> Unit)?,
    private val links: List<String?>?,
    private val context: Context?,
    private val commentsResult: MutableList<ReactionUser?>?,
    private val viewModel: PostCommentsViewModel?,
    private val currentUserIntId: Int?,
    private val result: Result<*>?
) : Function1<Any?, Any?> {

    constructor(
        currentUserId: String?,
        onSelect: (String) -> Unit,
        reactionLocal: MutableState<List<String>>,
        reactionUsersLocal: MutableState<List<String>>,
        currentUserReactionLocal: MutableState<String?>
    ) : this(0, currentUserId, onSelect, reactionLocal, reactionUsersLocal,
        currentUserReactionLocal, null, null, null, null, null, null, null, null)

    constructor(
        startIndexes: ArrayList<Int>,
        onComplete: () -> Unit,
        links: ArrayList<String?>,
        onSelect: ((String) -> Unit)?,
        context: Context
    ) : this(1, null, onSelect, null, null, null, startIndexes, onComplete, links,
        context, null, null, null, null)

    /**
     * reactionId is stored as currentUserId and only tested for null in the merge branch; the Int
     * id is what reactions are matched against.
     */
    constructor(
        actor: MutableList<ReactionUser?>,
        reactionId: String?,
        viewModel: PostCommentsViewModel,
        currentUserId: Int?,
        comments: Result<*>
    ) : this(2, reactionId, null, null, null, null, null, null, null, null,
        actor, viewModel, currentUserId, comments)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val v = arg as String
                // When currentUserId is set this branch does nothing and just returns Unit.
                if (currentUserId == null) {
                    val cur = reactionLocal!!
                    if (!cur.value.contains(v)) {
                        // A new list is assigned instead of mutating in place so observers of the
                        // state see a changed value.
                        val list = ArrayList(cur.value)
                        list.add(v)
                        cur.value = list
                    }
                    val users = reactionUsersLocal!!
                    val ulist = ArrayList(users.value)
                    // The current user's marker goes to the front of the reactors list.
                    ulist.add(0, "you")
                    users.value = ulist
                    currentUserReactionLocal!!.value = v
                    onSelect!!.invoke(v)
                }
                return kotlin.Unit
            }
            1 -> {
                val offset = arg as Int
                val starts = startIndexes!!
                val linkStrings = links!!
                val ctx = context!!
                var idx = 0
                for (start in starts) {
                    val linkIdx = idx++
                    if (start > offset || offset > linkStrings.get(linkIdx)!!.length + start) continue
                    val url = linkStrings.getOrNull(linkIdx)
                    if (url != null) {
                        val handler = onSelect
                        if (handler != null) {
                            // A supplied handler takes precedence over launching a system view
                            // intent.
                            handler(url)
                        } else {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            // resolveActivity returns null when no installed app handles the URL,
                            // so a toast is shown instead of starting an activity.
                            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                                ctx.startActivity(intent)
                            } else {
                                Toast.makeText(ctx, "Cannot open this link", 0).show()
                            }
                        }
                    }
                    // Only the first link covering the offset is handled
                    return kotlin.Unit
                }
                // Reached only when no link covers the offset, including when there are no links
                // at all.
                onComplete!!.invoke()
                return kotlin.Unit
            }
            else -> {
                val friendStatuses = arg as List<UserStatusDto>
                val cmts = commentsResult!!
                val vm = viewModel!!
                val resultLambda = result!!
                val state = vm
                // Statuses are written into the view model's shared map first so the lookups below
                // see them; a later entry for the same user overwrites an earlier one.
                for (status in friendStatuses) {
                    state.state.value.userFriendStatusMap
                        .put(status.user_id, status.friend_status)
                }
                cmts.forEachIndexed { commentIdx, comment ->
                    val friendStatus = state.state.value.userFriendStatusMap[comment?.actor?.userData?.userId]
                    if (comment != null) {
                        val user = comment.actor?.userData
                        if (user != null) {
                            // A user with no known status gets an empty string.
                            val updatedUser = user.copy(friendStatus = friendStatus ?: "")
                            comment.actor = comment.actor?.copy(userData = updatedUser)
                        }
                    }
                    // Find the reaction the current user left on this comment, if any
                    val reactions = comment?.latestChildren
                    var userReaction: Pair<String, ReactionUser>? = null
                    if (reactions != null) {
                        // All reaction groups are scanned, so if the user appears in several, the
                        // last matching group wins.
                        for ((name, reactors) in reactions) {
                            val match = reactors.firstOrNull { it.actor?.userData?.userId == currentUserIntId }
                            if (match != null) {
                                userReaction = Pair(name, match)
                            }
                        }
                    }
                    if (comment != null) {
                        // Assigned even when null, which clears an earlier own reaction.
                        comment.ownReaction = userReaction
                    }
                    val replies = comment?.replyComments
                    if (replies != null) {
                        for (reply in replies) {
                            val replyStatus = state.state.value.userFriendStatusMap[reply.actor?.userData?.userId]
                            val replyReactions = reply.latestChildren
                            var replyReaction: Pair<String, ReactionUser>? = null
                            if (replyReactions != null) {
                                for ((name, reactors) in replyReactions) {
                                    val match = reactors.firstOrNull { it.actor?.userData?.userId == currentUserIntId }
                                    if (match != null) {
                                        replyReaction = Pair(name, match)
                                    }
                                }
                            }
                            // Replies get the same status and own-reaction treatment as their
                            // parent comment.
                            reply.ownReaction = replyReaction
                            val replyUser = reply.actor?.userData
                            if (replyUser != null) {
                                val updatedUser = replyUser.copy(friendStatus = replyStatus ?: "")
                                reply.actor = reply.actor?.copy(userData = updatedUser)
                            }
                        }
                    }
                    // Writes back at the same index, so the list size never changes during the
                    // loop.
                    cmts[commentIdx] = comment
                }
                val allComments = ArrayList<ReactionUser?>()
                // With a non-null reactionId the view model's current comments are kept ahead of
                // this page; with null only this page is sent.
                if (currentUserId != null) {
                    val existing = state.state.value.comments
                    if (existing != null) {
                        allComments.addAll(existing)
                    }
                }
                allComments.addAll(cmts)
                // Runs in viewModelScope, so the update is cancelled if the view model is cleared.
                vm.viewModelScope.launch {
                    UpdateFeedsCoroutine(vm, allComments, resultLambda).run { invoke() }
                }
                return kotlin.Unit
            }
        }
    }
}
