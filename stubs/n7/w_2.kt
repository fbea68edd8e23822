// Stand-in for Firebase's RemoteMessage under its obfuscated name n7.w_2: u = the message bundle,
// b() = the data payload, e() = the notification part (b title, c body).
package n7

import android.os.Bundle

/**
 * b() keeps message_type in the data, while Firebase's getData drops it.
 */
class w_2(@JvmField val u: Bundle) {
    class Notification(@JvmField val b: String?, @JvmField val c: String?)

    /** Data entries: the bundle's string values other than the notification and sender keys. */
    fun b(): Map<String, String> = u.keySet()
        .filter { !it.startsWith("gcm.") && !it.startsWith("google.") && it != "from" && it != "collapse_key" }
        .mapNotNull { k -> u.getString(k)?.let { k to it } }
        .toMap()

    fun e(): Notification? =
        if (u.containsKey("gcm.n.title") || u.containsKey("gcm.n.body")) Notification(u.getString("gcm.n.title"), u.getString("gcm.n.body")) else null
}
