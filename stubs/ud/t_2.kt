// Stand-in for Stream chat Compose UI's keyboard-aware scroll state under its obfuscated name
// ud.t_2: c = the list's offset, d = the last notified offset, a = tell the new offset.
package ud

import androidx.compose.runtime.mutableStateOf

class t_2 {
    @JvmField val c: W.o0_2<Any?> = mutableStateOf<Any?>(d1.q_2(0L)) as W.o0_2<Any?>
    @JvmField val d: W.o0_2<Any?> = mutableStateOf<Any?>(d1.q_2(0L)) as W.o0_2<Any?>
    fun a(offset: Long, previous: Long) { d.value = d1.q_2(offset) }
}
