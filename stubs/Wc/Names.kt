// Stand-ins for Stream chat Compose UI's helpers under their obfuscated package Wc: A_2.A = an
// error's cause, Q = a list's item content types by P_2.v, S_2 = the composer's attachment item
// content (the list, its removal callback and its slot).
package Wc

import io.getstream.result.Error
import io.getstream.result.extractCause

object A_2 {
    @JvmStatic fun A(error: Error): Throwable? = error.extractCause()
}

object P_2 {
    @JvmField val v: (Any?) -> Any? = { null }
}

fun Q(contentType: (Any?) -> Any?, items: List<*>): (Int) -> Any? = { index -> contentType(items[index]) }

class S_2(@JvmField val a: List<*>, @JvmField val b: (Any?) -> Any?, @JvmField val c: Any?)
