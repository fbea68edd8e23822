// Stand-in for the Stream chat SDK's socket listener under its obfuscated name zc.f0_2: f = an event
// came, e = the socket failed, b = the socket connected (with what zc.D_2 carries).
package zc

import io.getstream.result.Error

open class f0_2 {
    open fun f(event: Vb.i) {}
    open fun e(error: Error) {}
    open fun b(status: Any?) {}
}
