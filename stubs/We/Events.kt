// Stand-ins for Stream chat Compose UI's message actions under their obfuscated package We: e_2 a
// giphy action (only its class name is read), z a reaction picked for a message (a = the message).
package We

import io.getstream.chat.android.models.Message

open class e_2

class z(@JvmField val a: Message)
