// Stand-in for the Stream chat SDK's chat events under their obfuscated names: Vb.i = ChatEvent (what
// socket listeners receive), Vb.s_2 = an event that carries a channel (f() = the channel).
package Vb

import io.getstream.chat.android.models.Channel

/**
 * This stub carries no type or creation time, unlike the SDK's ChatEvent.
 */
open class i

class s_2(private val channel: Channel) : i() {
    fun f(): Channel = channel
}
