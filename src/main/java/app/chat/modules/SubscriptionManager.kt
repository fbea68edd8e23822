/*
 * Connects a subscription client to app callbacks and sends the cable's data requests for user
 * status, post comment counts and blocked user ids. setupListeners installs the connect,
 * disconnect and reject tasks, a receive factory and a message handler built from the listeners.
 * It then sends whichever requests its arguments call for. invoke opens a per-user flow by
 * wrapping the handler already set, so setupListeners must run first or a later call replaces the
 * wrapper. Each request is a map of target_ids and field passed to subscription.send.
 */
package app.chat.modules

import app.feed.model.UserStatusDto
import app.filter.ActionFactory
import app.shared.util.InitTask
import app.storage.StorageRepository
import android.util.Log
import app.subscription.SubscriptionClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SubscriptionManager(
    val subscription: SubscriptionClient,
    val storageRepository: StorageRepository,
) {
    companion object {
        private const val ACTION_CABLE_REQUEST = "ACTION CABLE REQUEST"
    }

    fun setupListeners(
        userIds: IntArray? = null,
        postIds: List<Int>? = null,
        isSignedIn: Boolean = false,
        onRegistrationStageUpdate: ((statuses: List<UserStatusDto>) -> Unit)?,
        createPostListener: (
            feedPostLocalId: String,
            post: WsFeedPost,
        ) -> Unit = { _, _ ->
        },
        createPostStageListener: (stage: Int) -> Unit = {},
        createCommentListener: (
            stagePostId: String,
            chatComment: WsFeedComment,
        ) -> Unit = { _, _ ->
        },
        createCommentStageListener: (localIds: List<String>) -> Unit = {},
        createCommentReplyListener: (
            commentLocalId: String,
            reply: WsFeedCommentReply,
        ) -> Unit = { _, _ ->
        },
        addReactionListener: (
            directMessageId: Int,
            list: HashMap<String, MutableList<String>>,
        ) -> Unit = { _, _ ->
        },
        inappropriateContentListener: (postId: Int) -> Unit = {},
        createCommentReplyStageListener: (localIds: List<String>) -> Unit = {},
        onPostCommentCountResult: (data: Map<String?, String>) -> Unit = {},
    ) {
        try {
            subscription.connectTask = InitTask(3)
            subscription.disconnectTask = InitTask(1)
            // Arguments are matched by position, and several listeners share a type:
            // createCommentStageListener and createCommentReplyStageListener are both
            // (List<String>) -> Unit. Swapping them would still compile.
            subscription.messageHandler =
                ActionCableMessageHandler(
                    createPostListener,
                    createPostStageListener,
                    inappropriateContentListener,
                    createCommentListener,
                    createCommentStageListener,
                    createCommentReplyListener,
                    createCommentReplyStageListener,
                    addReactionListener,
                    onRegistrationStageUpdate,
                    onPostCommentCountResult,
                    this,
                )
            subscription.rejectTask = InitTask(2)
            subscription.receiveFactory = ActionFactory(16)

            // Sent whenever userIds is non-null, so an empty array still sends a request with no
            // targets.
            userIds?.let {
                val userData =
                    mapOf(
                        "target_ids" to userIds,
                        "field" to "user",
                    )
                val userIdsString = userIds.joinToString(separator = ", ")
                Log.d(ACTION_CABLE_REQUEST, "User status request $userIdsString")
                subscription.send(userData)
            }
            postIds?.let {
                // The fresh IO scope keeps CommentCountRequest's one-second delay from holding up
                // setupListeners. Exceptions inside the launched job are not caught by this
                // method's catch. postIds serve as both the target ids and the logged ids.
                CoroutineScope(Dispatchers.IO).launch {
                    CommentCountRequest(
                        it,
                        postIds,
                        this@SubscriptionManager,
                    ).run()
                }
            }
            // if signed in get blocked users
            if (isSignedIn) {
                // The field alone names what is wanted, so no target ids are sent.
                val blockedData =
                    mapOf(
                        "target_ids" to emptyList<Int>(),
                        "field" to "blocked_user_ids",
                    )
                subscription.send(blockedData)
            }
        } catch (e: Exception) {
            // An exception is printed and swallowed, so any requests after the failing step are
            // skipped and the caller is not told.
            e.printStackTrace()
        }
    }

    /**
     * One user's channel: the user's status entries as the cable answers a status request for the
     * user, each under the user's id. The listeners set up before keep getting every message.
     */
    operator fun invoke(userId: Int): Flow<UserChannelItem> = callbackFlow {
        // Kept so the wrapper can forward every message to it and can restore it when the flow
        // closes.
        val previous = subscription.messageHandler
        val handler: (JsonObject) -> Any? = { message ->
            if ((message["type"] as? JsonPrimitive)?.content == "user_status") {
                (message["data"] as? JsonArray)?.forEach { entry ->
                    val id = ((entry as? JsonObject)?.get("user_id") as? JsonPrimitive)?.content
                    // The ids are compared as text, so userId 42 matches both "42" and a JSON
                    // number 42, because a JsonPrimitive's content is its text. If the flow's
                    // buffer is full, trySend drops the item instead of suspending.
                    if (id == userId.toString()) trySend(UserChannelItem(id, entry))
                }
            }
            previous?.invoke(message)
        }
        // From here on, every message goes through the wrapper before reaching the earlier
        // handler.
        subscription.messageHandler = handler
        // Requests this user's status; the replies come back through the wrapper above.
        subscription.send(mapOf("target_ids" to intArrayOf(userId), "field" to "user"))
        // The previous handler is restored only if the wrapper is still installed, so a handler
        // set later is not overwritten on close.
        awaitClose { if (subscription.messageHandler === handler) subscription.messageHandler = previous }
    }
}

/** A message of a user's channel: the user's id and the entry the cable sent for the user. */
data class UserChannelItem(val id: String, val item: Any?)
