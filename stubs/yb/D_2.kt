// Stand-in for the Stream chat SDK's disconnect work under its obfuscated name yb.D_2: run on the
// client's scope (through if_.l_2), it disconnects [a], flushing persistence when [b].
package yb

import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope

class D_2(@JvmField val a: ChatClient, @JvmField val b: Boolean, c: Any?) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = a.disconnect(b).await()
}
