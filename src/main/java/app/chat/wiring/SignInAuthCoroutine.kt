/*
 * HttpClientSetup calls this on every response, so the path and header checks decide which
 * responses are allowed to write to user storage.
 */
package app.chat.wiring

import app.continuations.UserDataRepository
import io.ktor.client.statement.HttpResponse

// Stores the authorization token returned by the sign-in call.
internal suspend fun signInAuthCoroutine(userStorage: UserDataRepository, response: HttpResponse) {
    if(response.call.request.url.encodedPath.contains("users/sign_in") && response.headers.caseInsensitiveName) {
        val token = response.headers["authorization"]
        // A missing or blank header leaves stored data unchanged.
        if(token.isNullOrBlank().not()) {
            userStorage.write(response.headers["authorization"] ?: "")
        }
    }
}
