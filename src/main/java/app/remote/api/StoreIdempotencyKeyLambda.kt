/*
 * Adds an idempotency_key header, generated from the user id as Int, to the request builder
 * captured at construction, so it must run before that request is sent.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

class StoreIdempotencyKeyLambda(
    private val requestBuilder: HttpRequestBuilder,
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> Unit {

    override suspend fun invoke(scope: Gh.F_2) {
        val stringId = socialApi.userStorage.getUserId().toInt()
        val uniqueId = SocialTextUtils.generateUniqueId(stringId)
        requestBuilder.header("idempotency_key", uniqueId)
    }
}
