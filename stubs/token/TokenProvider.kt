// Stand-in for the Stream chat SDK's constant token provider (io.getstream.chat.android.client.token's
// ConstantTokenProvider) under the name the connect callback uses: it hands back the token it holds.
package token

class TokenProvider(private val token: String) {
    fun loadToken(): String = token
}
