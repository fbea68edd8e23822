// Stream chat's push delegate (FirebaseMessagingDelegate) under its obfuscated name: R is
// handleRemoteMessage, true for a push that Stream sent (its data names Stream as sender), which the
// chat SDK shows itself, so the app's own push service leaves it alone.
package Y0

object a_2 {
    @JvmStatic
    fun R(message: n7.w_2): Boolean = message.b()["sender"] == "stream.chat"

    /** IntOffset(x, y) packed in a Long, x in the high 32 bits. */
    @JvmStatic
    fun g(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
