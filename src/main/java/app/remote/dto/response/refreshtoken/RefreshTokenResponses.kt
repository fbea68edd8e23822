/*
 * Decodes refresh_token's reply; a missing token stays null, and toAuthToken then returns null
 * instead of a token.
 */
package app.remote.dto.response.refreshtoken

import app.auth3.AuthToken
import kotlinx.serialization.Serializable

/** The reply of refresh_token: the session's new token. */
@Serializable
data class RefreshTokenResponses(
    val token: String? = null,
) {
    fun toAuthToken(): AuthToken? = token?.let { AuthToken(it) }
}
