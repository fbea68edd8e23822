// Stand-in for the Stream chat SDK's connect-user work under the name the connect callback uses:
// run on the client's scope (through calls.CoroutineCall), it connects [user] with the token the
// provider holds on the chat stand-in's client.
package client

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope
import token.TokenProvider

class ConnectRequest(
    private val client: ChatClient,
    private val user: User,
    private val tokenProvider: TokenProvider,
    timeoutMilliseconds: Long?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * Drops timeoutMilliseconds, though ChatClient.connectUser takes one, so none applies here.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> =
        client.connectUser(user, tokenProvider.loadToken()).await()
}
