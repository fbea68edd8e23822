/*
 * Waits one second, then sends a comment_count request for targetIds over the manager's
 * subscription.
 */
package app.chat.modules

import android.util.Log
import kotlinx.coroutines.delay

class CommentCountRequest(
    private val targetIds: List<Int>,
    private val userIds: List<Int>,
    private val subscriptionManager: SubscriptionManager,
) {
    suspend fun run() {
        delay(1000L)

        val commentData =
            mapOf(
                "target_ids" to targetIds,
                "field" to "comment_count",
            )
        // userIds only reach the debug log; the request carries targetIds alone.
        val userIdsString = userIds.joinToString()
        Log.d("ACTION CABLE REQUEST", "comment count request $userIdsString")
        subscriptionManager.subscription.send(commentData)
    }
}
