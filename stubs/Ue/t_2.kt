// Stand-in for Stream chat Compose UI's React message action under its obfuscated name Ue.t_2: the
// reaction and the message it goes to.
package Ue

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

class t_2(@JvmField val a: Reaction, @JvmField val b: Message)
