/*
 * Renders a thread of comments into a lazy list, with one list item for each entry of items. Each
 * item first draws the top comment through CommentItemContent. Its replies are then filtered
 * against info.comments. While the comment's reactionId is missing from expandedItems, only the
 * first reply is drawn, and a tappable avatar row follows it. Tapping that row adds the id to
 * expandedItems, and the assignment to that shared MutableState makes the item draw again with
 * every reply. The top comment's like and flag actions go to threadArgs, while its other actions
 * go to the two adapters.
 */
package app.feed5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.errors.CommentDivider
import app.feed.model.ReactionUser
import avatars.ReplyAvatarsRow
import comment.CommentItemContent
import common.CollectionsAdapter
import common.spoonLabel
import friends.FriendsViewModel
import app.ui.theme.ColorPalette

internal fun LazyListScope.feedItems(
    items: List<ReactionUser?>,
    collectionsAdapter: CollectionsAdapter,
    isHighlighted: Boolean,
    info: ThreadScreenState,
    friendsViewModel: FriendsViewModel,
    spoonusViewModel: CollectionsAdapter,
    threadArgs: PostCommentsViewModel,
    expandedItems: MutableState<List<String>>
) {
    itemsIndexed(items) { _, innerSpoonsheetResponseItem ->
        val reactionKey = innerSpoonsheetResponseItem?.ownReaction?.first
        // A reply is kept only when info.comments is non-null and does not contain the reply
        // actor's id parsed as an Int, so a null info.comments drops every reply.
        val list = innerSpoonsheetResponseItem?.replyComments?.filter { reaction ->
            info.comments?.let { !it.contains(reaction.actor?.id?.toIntOrNull()) } ?: false
        }
        val spoonText = spoonLabel(
            innerSpoonsheetResponseItem?.actor?.userData?.spZenlaTix
                ?: "No spoons to give"
        )
        val s = innerSpoonsheetResponseItem?.actor?.userData?.spImageUrl ?: ""
        val s2 = innerSpoonsheetResponseItem?.actor?.userData?.spUsername ?: ""
        // toString on a null userId yields the text "null", not an empty string.
        val toString =
            innerSpoonsheetResponseItem?.actor?.userData?.userId.toString()
        val s3 = innerSpoonsheetResponseItem?.actor?.userData?.spZenlaTix ?: ""
        val s4 = innerSpoonsheetResponseItem?.actor?.userData?.friendStatus ?: ""
        val s5 = innerSpoonsheetResponseItem?.data?.text ?: ""
        val size = list?.size ?: 0
        // Reaction types that have at least one reacting user, for example {"like":[a],"heart":[]}
        // gives ["like"].
        val list1 =
            innerSpoonsheetResponseItem?.reactionCount?.filterValues {
                it.isNotEmpty()
            }?.keys?.distinct()?.toList() ?: emptyList()
        // Usernames of everyone who reacted, skipping the "comment" key, nulls and repeats:
        // {"like":[a,b],"comment":[c],"heart":[a]} gives [a,b].
        val list2 =
            innerSpoonsheetResponseItem?.reactionCount
                ?.filterKeys { it != "comment" }
                ?.values?.flatMap { users -> users.map { it.actor?.userData?.spUsername } }
                ?.filterNotNull()?.distinct() ?: emptyList()
        val value = innerSpoonsheetResponseItem?.ownReaction?.second?.reactionId
        // True only when the viewer's own reaction type has more than one user; with ownReaction
        // "like" and two users under "like" it is true, with one user it is false.
        val count =
            innerSpoonsheetResponseItem?.reactionCount?.any {
                it.value.size > 1 && reactionKey != null && it.key == reactionKey
            } ?: false
        val reactionId = innerSpoonsheetResponseItem?.reactionId
        // The comparison with true turns a null id or a null loading set into false.
        val contains = reactionId?.let { friendsViewModel.friendRequestPostLoading?.contains(it) } == true
        // Empty strings become null, so CommentItemContent only receives real image and alt values
        // or null.
        val imageUrl = innerSpoonsheetResponseItem?.data?.imageUrl.takeUnless { it.isNullOrEmpty() }

        val altText = innerSpoonsheetResponseItem?.data?.altText.takeUnless { it.isNullOrEmpty() }
        CommentItemContent(
            spoonText,
            s,
            s2,
            toString,
            s3,
            s5,
            imageUrl,
            altText,
            list1,
            list2,
            reactionKey,
            count,
            s4,
            reactionId,
            value,
            null,
            contains,
            { spoonusViewModel.openProfile(innerSpoonsheetResponseItem) },
            { collectionsAdapter.openImage(innerSpoonsheetResponseItem) },
            { collectionsAdapter.openReactions(innerSpoonsheetResponseItem) },
            { collectionsAdapter.openLink(it) },
            false,
            size,
            false,
            false,
            { collectionsAdapter.reply(innerSpoonsheetResponseItem) },
            { collectionsAdapter.editComment(innerSpoonsheetResponseItem) },
            { collectionsAdapter.reportComment(innerSpoonsheetResponseItem) },
            { reaction -> collectionsAdapter.react(reaction, innerSpoonsheetResponseItem) },
            { threadArgs.likeComment(innerSpoonsheetResponseItem) },
            { threadArgs.flagComment(innerSpoonsheetResponseItem) },
            { collectionsAdapter.openMention(it) },
            { collectionsAdapter.openHashtag(it) }
        )

        // A collapsed thread shows only its first reply.
        var shownReplies = list
        // A null reactionId is not expected to be in the list, so such a comment stays collapsed;
        // four replies collapsed leave one shown.
        if (!expandedItems.value.contains(innerSpoonsheetResponseItem?.reactionId)) {
            shownReplies = list?.take(1)
        }

        shownReplies?.forEachIndexed { index, reply ->
            val replyKey = reply.ownReaction?.first
            val replySpoonText = spoonLabel(
                reply.actor?.userData?.spZenlaTix ?: "No spoons to give"
            )
            val replyImage = reply.actor?.userData?.spImageUrl ?: ""
            val replyUsername = reply.actor?.userData?.spUsername ?: ""
            val replyUserId = reply.actor?.userData?.userId.toString()
            val replyZenlaTix = reply.actor?.userData?.spZenlaTix ?: ""
            val replyFriendStatus = reply.actor?.userData?.friendStatus ?: ""
            val replyText = reply.data?.text ?: ""
            // Compared with the full filtered list, not with shownReplies: with three replies
            // collapsed, the single shown reply at index 0 gets 1, while a thread with one reply
            // gets 0.
            val notLast = if (index != (list?.lastIndex ?: 0)) 1 else 0
            val replyReactionKeys =
                reply.reactionCount?.filterValues { it.isNotEmpty() }?.keys?.distinct()?.toList()
                    ?: emptyList()
            val replyReactors =
                reply.reactionCount
                    ?.filterKeys { it != "comment" }
                    ?.values?.flatMap { users -> users.map { it.actor?.userData?.spUsername } }
                    ?.filterNotNull()?.distinct() ?: emptyList()
            val replyCount =
                reply.reactionCount?.any {
                    it.value.size > 1 && replyKey != null && it.key == replyKey
                } ?: false
            val replyOwnReactionId = reply.ownReaction?.second?.reactionId
            val replyId = reply.reactionId
            // Replies check friendRequestReplyLoading, while top comments check
            // friendRequestPostLoading.
            val replyLoading = replyId?.let { friendsViewModel.friendRequestReplyLoading?.contains(it) } == true
            val replyImageUrl = reply.data?.imageUrl.takeUnless { it.isNullOrEmpty() }
            val replyAltText = reply.data?.altText.takeUnless { it.isNullOrEmpty() }
            CommentItemContent(
                replySpoonText,
                replyImage,
                replyUsername,
                replyUserId,
                replyZenlaTix,
                replyText,
                replyImageUrl,
                replyAltText,
                replyReactionKeys,
                replyReactors,
                replyKey,
                replyCount,
                replyFriendStatus,
                replyId,
                replyOwnReactionId,
                null,
                replyLoading,
                { spoonusViewModel.openProfile(reply) },
                { collectionsAdapter.openImage(reply) },
                { collectionsAdapter.openReactions(reply) },
                { collectionsAdapter.openLink(it) },
                false,
                notLast,
                false,
                false,
                { collectionsAdapter.reply(reply) },
                { collectionsAdapter.editComment(reply) },
                { collectionsAdapter.reportComment(reply) },
                { reaction -> collectionsAdapter.react(reaction, reply) },
                { threadArgs.likeReply(reply) },
                { threadArgs.flagReply(reply) },
                { collectionsAdapter.openMention(it) },
                { collectionsAdapter.openHashtag(it) }
            )
        }

        // Summary row with reply avatars; tapping it expands the thread.
        if (!expandedItems.value.contains(innerSpoonsheetResponseItem?.reactionId) && (list?.size ?: 0) > 1) {
            // This row appears only while collapsed and with more than one reply. mapNotNull drops
            // replies without an image, so avatar positions may not match reply positions.
            val avatarUrls = list?.mapNotNull { it.actor?.userData?.spImageUrl } ?: emptyList()
            val modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp, vertical = 15.dp)
                .clickable {
                    // listOfNotNull makes a null reactionId add nothing, so that row stays and the
                    // thread never expands. Duplicates cannot arise, because the row is only shown
                    // while the id is absent.
                    expandedItems.value =
                        expandedItems.value + listOfNotNull(innerSpoonsheetResponseItem?.reactionId)
                }
            // Counts the replies hidden behind the first one: three replies give 2, so two avatars
            // are taken. Five replies give 4, which caps the row at three avatars.
            val hiddenCount = (list?.size ?: 0) - 1
            val shownAvatars = when (hiddenCount) {
                // With one hidden reply, an empty string still fills the single slot when no
                // avatar URL exists.
                1 -> listOf(avatarUrls.firstOrNull() ?: "")
                2 -> avatarUrls.take(2)
                else -> avatarUrls.take(3)
            }
            ReplyAvatarsRow(modifier, shownAvatars)
        }

        // Every item's divider uses the same colour, chosen only by isHighlighted.
        CommentDivider(
            thickness = 1,
            color = if (isHighlighted) ColorPalette.highlight else ColorPalette.divider
        )
    }
}
