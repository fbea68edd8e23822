// Outlined helpers under an obfuscated package (z0.f_2): w0 is trySend on a producer's channel,
// as the decompiled callback-flow listeners call it (their result is not read); b0 is Koin
// Android's ComponentCallbacks.getKoin(), the started Koin.
package z0

import kotlinx.coroutines.channels.SendChannel
import org.koin.core.context.GlobalContext
import org.koin.core.Koin

object f_2 {
    @JvmStatic fun b0(callbacks: android.content.ComponentCallbacks): Koin = GlobalContext.get()
    @JvmStatic fun w0(channel: SendChannel<Any?>, value: Any?): Any = channel.trySend(value)
}
