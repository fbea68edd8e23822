/*
 * Two composable content classes turn one feed post into the long argument list of ElevatedCard,
 * and either can be passed wherever a ColumnScope content lambda is expected. Each invoke reads
 * the post's actor data and derives reaction lists, a self-reacted flag, image URL and alt lists,
 * a pending-request flag and a parsed timestamp. It then hands these, with wrapped callbacks, to
 * the card. ElevatedCardContent accepts a null post and substitutes defaults, while
 * PostsElevatedCardContent requires one and reads its fields directly.
 */
package app.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.composer.PostCardEventLambda
import app.feed.action.PostActionsState
import app.feed.model.FeedResult
import app.feed6.PostCardCallback
import app.search.PostCardAction
import app.text.buildStatusText
import ui.ElevatedCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * When friend is null, strings become empty, counts become zero and lists become empty, and the
 * status text is built from a fixed placeholder.
 */
class ElevatedCardContent(
    private val friend: FeedResult?,
    private val selfId: String?,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val onAction: (StateAction) -> Unit,
    private val friendList: PostActionsState,
    private val onCancel: (StateAction) -> Unit,
    private val onDecline: (StateAction) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val commentsSpList = buildStatusText(
            friend?.actor?.userData?.spZenlaTix ?: "No spoons to give"
        )

        val userData = friend?.actor?.userData
        val spImage = userData?.spImageUrl.orEmpty()
        val spUser = userData?.spUsername.orEmpty()
        // Calling toString on a null userId yields the text "null", not an empty string.
        val spUserId = userData?.userId.toString()
        val spPoons = userData?.spZenlaTix.orEmpty()
        val spFriendStatus = userData?.friendStatus.orEmpty()
        val postText = friend?.text.orEmpty()
        val comments = friend?.commentsCount ?: 0
        // Keeps only reaction kinds with a positive count, so {like=2, love=0} gives [like]; a
        // null map gives an empty list.
        val selfReactions = friend?.reactionCounts
            ?.filter { it.value > 0 }
            ?.keys
            ?.distinct()
            ?.toList() ?: emptyList()

        // Collects avatar URLs of everyone in every reaction list except the comment key; null
        // users or URLs are dropped and repeats removed, so two likes by the same avatar give one
        // URL.
        val allReactions = friend?.reactions
            ?.filterKeys { it != "comment" }
            ?.values
            ?.flatten()
            ?.map { it?.actor?.userData?.spImageUrl }
            ?.filterNotNull()
            ?.distinct()
            ?: emptyList()

        // True when selfId appears among the users of any reactions entry, whatever its kind.
        val isSelfReacted = friend?.reactions?.let { reactions ->
            reactions.isNotEmpty() && reactions.any { (_, users) ->
                selfId != null && users.any { it?.actor?.userData?.userId?.toString() == selfId }
            }
        } ?: false

        val ownedReactions = friend?.ownReactions
        // Takes the reactionId of the first element in the first list of ownReactions, in the
        // map's iteration order; null when the map is null or empty, or its first list is empty.
        val ownedReactions1 = ownedReactions?.values?.firstOrNull()?.firstOrNull()?.reactionId
        val reactedBy = friend?.reactedBy
        val postId = friend?.id

        // True only when the post id is in friendRequestPostLoading; a null post, id or set gives
        // false.
        val friendRequestStatus = friend?.id?.let { id ->
            friendList.friendRequestPostLoading?.contains(id) ?: false
        } ?: false

        val postPictures = friend?.images
        // With images present, each image yields one slot, and an empty or null URL is kept as an
        // empty string so indexes stay aligned with itemPostAlts; otherwise a non-empty single
        // imageUrl becomes a one-item list.
        val itemPostUrls = when{
            !postPictures.isNullOrEmpty() -> postPictures?.map { it?.imageUrl?.takeIf { it.isNotEmpty() } ?: ""}
            !friend?.imageUrl.isNullOrEmpty() -> friend?.imageUrl?.let { listOf(it) }
            else -> emptyList()
        } ?: emptyList()

        val itemPostAlts = when{
            !postPictures.isNullOrEmpty() -> postPictures.map { it?.alternativeText ?: "" }
            // A non-null altText yields one entry here even when itemPostUrls ended up empty.
            friend?.altText != null -> friend?.altText?.let { listOf(it) }
            else -> emptyList()
        } ?: emptyList()

        // Reads the timestamp as UTC with millisecond precision; parse(String) ignores any text
        // after the milliseconds.
        val formatter = (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        })
     // A null time, or one that fails the pattern such as one lacking the .SSS part, throws; the
     // stack trace is printed and the card shows the current time instead.
     val localDateTime = try {
         formatter.parse(friend?.time)
     } catch (e: Exception) {
         e.printStackTrace()
         null
     }?: Date()
     // Arguments are positional, so their order must match ElevatedCard's parameters. Each
     // remember block keeps its lambda across recompositions and rebuilds it only when onAction
     // changes, while the click wrappers are created anew on each composition.
     ElevatedCard(
            commentsSpList,
            spUser,
            spImage,
            spUserId,
            spPoons,
            postText,
            itemPostUrls,
            itemPostAlts,
            selfReactions,
            allReactions,
            selfId,
            isSelfReacted,
            ownedReactions1,
         reactedBy,
         comments,
         horizontalSpacing,
         verticalSpacing,
            spFriendStatus,
         postId,
            friendImage = false,
            editPost = false,
         friendRequestStatus,
            cancelPostRequest = false,
            localDateTime,
            bookmarkStatus = false,
            PostClickAction(friend, onAction, 1),
            PostClickAction(friend, onAction, 2),
            PostClickAction(friend, onAction, 3),
            PostClickAction(onAction, friend, 4),
            PostClickAction(onCancel, friend, 5),
            PostClickAction(friend, onDecline, 6),
            ActionCallback(friend,onAction,0),
            ActionCallback(friend,onAction,1),
            PostClickAction(friend, onAction, 7),
            remember(onAction) { ComposerCallbackLambda(0, onAction) },
            remember(onAction) { ComposerCallbackLambda(1, onAction) },
            remember(onAction) { ComposerCallbackLambda(2, onAction) }
        )
    }
}

/**
 * Same mapping as ElevatedCardContent for a non-null post, reading userData fields without
 * fallbacks; onCancel is a PostEventHandler rather than a plain function.
 */
class PostsElevatedCardContent(
    private val friend: FeedResult,
    private val selfId: String?,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val onAction: (StateAction) -> Unit,
    private val friendList: PostActionsState,
    private val onCancel: PostEventHandler,
    private val onDecline: (StateAction) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val commentsSpList = buildStatusText(friend.actor.userData.spZenlaTix)

        val userData = friend.actor.userData
        val spUser = userData.spUsername
        val spUserId = userData.userId.toString()
        val statusData = friend.actor.userData
        val spPoons = statusData.spZenlaTix
        val comments = friend.commentsCount
        val selfReactions = friend.reactionCounts
            ?.filter { it.value > 0 }
            ?.keys
            ?.distinct()
            ?.toList() ?: emptyList()

        val reactions = friend.reactions
        val allReactions = reactions
            ?.filterKeys { it != "comment" }
            ?.values
            ?.flatten()
            ?.map { it?.actor?.userData?.spImageUrl }
            ?.filterNotNull()
            ?.distinct()
            ?: emptyList()

        // No key is filtered out here, so a comment entry by selfId also makes this true; a null
        // selfId always gives false.
        val isSelfReacted = reactions?.let {
            it.isNotEmpty() && it.any { (_, users) ->
                selfId != null && users.any { user -> user?.actor?.userData?.userId?.toString() == selfId }
            }
        } ?: false

        // Null when ownReactions is null or empty, or its first list is empty.
        val ownedReactions1 = friend.ownReactions?.values?.firstOrNull()?.firstOrNull()?.reactionId
        val reactedBy = friend.reactedBy
        val postId = friend.id

        // Comparing with true turns a null loading set into false.
        val friendRequestStatus = friendList.friendRequestPostLoading?.contains(postId) == true

        val postPictures = friend.images
        val itemPostUrls = if (postPictures.isNotEmpty()) {
            postPictures.map { it?.imageUrl?.takeIf { url -> url.isNotEmpty() } ?: "" }
        } else {
            val imageUrl = friend.imageUrl
            // An empty imageUrl with no images gives an empty list, not a list holding an empty
            // string.
            if (imageUrl.isNotEmpty()) listOf(imageUrl) else emptyList()
        }

        val itemPostAlts = if (postPictures.isNotEmpty()) {
            postPictures.map { it?.alternativeText ?: "" }
        } else {
            // Without images this always returns exactly one alt entry, even when itemPostUrls is
            // empty.
            listOf(friend.altText)
        }

        val time = friend.time
        // The formatter is built inside the try, so a null or mismatching time is caught the same
        // way and replaced by the current Date.
        val localDateTime = try {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            formatter.parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: Date()
        // Same argument order as in ElevatedCardContent; the three PostCardEventLambda instances
        // are remembered per onAction.
        ElevatedCard(
            commentsSpList,
            spUser,
            userData.spImageUrl,
            spUserId,
            spPoons,
            friend.text,
            itemPostUrls,
            itemPostAlts,
            selfReactions,
            allReactions,
            selfId,
            isSelfReacted,
            ownedReactions1,
            reactedBy,
            comments,
            horizontalSpacing,
            verticalSpacing,
            statusData.friendStatus,
            postId,
            friendImage = false,
            editPost = false,
            friendRequestStatus,
            cancelPostRequest = false,
            localDateTime,
            bookmarkStatus = false,
            PostCardAction(friend, onAction, 5),
            PostCardAction(friend, onAction, 7),
            PostCardAction(friend, onAction, 8),
            PostCardAction(onAction, friend, 9),
            PostCardAction(onCancel, friend, 10),
            PostCardAction(onDecline, friend, 11),
            PostCardCallback(onAction, friend, 0),
            PostCardCallback(onAction, friend, 1),
            PostCardAction(onAction, friend, 6),
            remember(onAction) { PostCardEventLambda(3, onAction) },
            remember(onAction) { PostCardEventLambda(4, onAction) },
            remember(onAction) { PostCardEventLambda(5, onAction) }
        )
    }
}
