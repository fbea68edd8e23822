// Stand-in for the Stream chat SDK's mark-unread side work (not served) under the names the message
// list's actions use: before the call, and with its result (the channel's read state comes back
// with the service's event, so there is nothing local to change).
package client

import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result

class MarkUnreadOnStart(val client: ChatClient, val channelType: String, val channelId: String, val messageId: String, val continuation: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        logging.StreamLog.log("[markUnread] cid: $channelType:$channelId, messageId: $messageId")
    }
}

class MarkUnreadOnResult(val client: ChatClient, val channelType: String, val channelId: String, val messageId: String, val continuation: Any?) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        if (result is Result.Failure) logging.StreamLog.log("[markUnread] failed: " + result.value.message)
    }
}
