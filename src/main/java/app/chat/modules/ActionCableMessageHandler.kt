/*
 * Dispatches one decoded cable message: invoke reads its type field, takes the payload that type
 * needs, wraps or converts it and calls the matching listener, always returning Unit. A payload
 * that is missing or has the wrong JSON shape ends the call early, with no listener called and
 * nothing logged; only an unknown or missing type is logged. The wrappers keep the raw JSON
 * objects, so the listeners read the fields themselves.
 */
package app.chat.modules

import android.util.Log
import app.feed.model.UserStatusDto
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Turns the user channel's messages into the listeners' calls, by the message's type: a new post,
 * comment or reply, a post's reactions, the comment counts and the users' statuses asked for. A
 * type without a listener here is logged and dropped.
 */
class ActionCableMessageHandler(
    private val createPostListener: (feedPostLocalId: String, post: WsFeedPost) -> Unit,
    private val createPostStageListener: (stage: Int) -> Unit,
    private val inappropriateContentListener: (postId: Int) -> Unit,
    private val createCommentListener: (stagePostId: String, chatComment: WsFeedComment) -> Unit,
    private val createCommentStageListener: (localIds: List<String>) -> Unit,
    private val createCommentReplyListener: (commentLocalId: String, reply: WsFeedCommentReply) -> Unit,
    private val createCommentReplyStageListener: (localIds: List<String>) -> Unit,
    private val addReactionListener: (directMessageId: Int, list: HashMap<String, MutableList<String>>) -> Unit,
    private val onRegistrationStageUpdate: ((statuses: List<UserStatusDto>) -> Unit)?,
    private val onPostCommentCountResult: (data: Map<String?, String>) -> Unit,
    private val subscriptionManager: SubscriptionManager,
) : (JsonObject) -> Any? {

    /**
     * A missing or non-primitive type yields null and falls to the log branch.
     */
    override fun invoke(message: JsonObject): Any? {
        when (message.text("type")) {
            "create_post" -> {
                // A post that is absent or not an object returns early; a missing local_id becomes
                // an empty string.
                val post = message["post"] as? JsonObject ?: return Unit
                createPostListener(message.text("local_id").orEmpty(), WsFeedPost(post))
            }
            "create_comment" -> {
                val comment = message["comment"] as? JsonObject ?: return Unit
                // The comment is keyed by the post_id text, which is empty when absent.
                createCommentListener(message.text("post_id").orEmpty(), WsFeedComment(comment))
            }
            "create_comment_reply" -> {
                val reply = message["reply"] as? JsonObject ?: return Unit
                // The reply is keyed by the comment_id text, which is empty when absent.
                createCommentReplyListener(message.text("comment_id").orEmpty(), WsFeedCommentReply(reply))
            }
            "add_reaction" -> {
                // The post is named by the app's numeric id; another id has no listener to reach.
                val postId = (message["post_id"] as? JsonPrimitive)?.let { it.intOrNull ?: it.content.toIntOrNull() } ?: return Unit
                // post_id may be a number or numeric text; anything else returned above. Each
                // reaction type maps to its users' ids as text, and a value that is not an array
                // gives an empty list; for example, {"like":["3",9]} gives like=[3, 9].
                val reactions = HashMap<String, MutableList<String>>()
                (message["reactions"] as? JsonObject)?.forEach { (kind, users) ->
                    reactions[kind] = (users as? JsonArray)?.map { it.jsonPrimitive.content }?.toMutableList() ?: mutableListOf()
                }
                addReactionListener(postId, reactions)
            }
            "comment_count" -> {
                // Each entry becomes a post id paired with its count text; for example, {"5":2}
                // gives "5" to "2". A missing data object returns early, and a count that is an
                // object or array makes jsonPrimitive throw.
                val counts = (message["data"] as? JsonObject)?.entries
                    ?.associate { (postId, count) -> postId as String? to count.jsonPrimitive.content } ?: return Unit
                onPostCommentCountResult(counts)
            }
            "user_status" -> {
                // The statuses of the users asked for (the request's "user" field), in the reply's order.
                val statuses = (message["data"] as? JsonArray)?.mapNotNull { entry ->
                    val status = entry as? JsonObject ?: return@mapNotNull null
                    // Entries that are not objects, or that lack a numeric user_id, are skipped;
                    // missing status fields become empty strings.
                    val userId = (status["user_id"] as? JsonPrimitive)?.let { it.intOrNull ?: it.content.toIntOrNull() } ?: return@mapNotNull null
                    UserStatusDto(userId, status.text("spoon_status").orEmpty(), status.text("friend_status").orEmpty())
                } ?: return Unit
                // With no registration listener, the statuses are parsed and then dropped.
                onRegistrationStageUpdate?.invoke(statuses)
            }
            else -> Log.d("ACTION CABLE REQUEST", "Unhandled message $message")
        }
        return Unit
    }

    /**
     * Missing keys and non-primitive values give null; a JSON null is a JsonPrimitive whose
     * content is the text "null".
     */
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content
}
