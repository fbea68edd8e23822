// Stand-in for the Stream chat Compose SDK's composer send start (not served): what runs before a
// message goes out (the SDK shows it as sending; the chat stand-in shows it once sent).
package composer

class SendMessageStartAction(val controller: EmptyErrorHelper, val channelType: String, val channelId: String, val continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        logging.StreamLog.log("[sendMessage] cid: $channelType:$channelId")
    }
}
