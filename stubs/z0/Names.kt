// An outlined helper under an obfuscated package (z0.f_2): w0 is trySend on a producer's channel,
// as the decompiled callback-flow listeners call it (their result is not read).
package z0

import kotlinx.coroutines.channels.SendChannel

object f_2 {
    @JvmStatic fun w0(channel: SendChannel<Any?>, value: Any?): Any = channel.trySend(value)
}
