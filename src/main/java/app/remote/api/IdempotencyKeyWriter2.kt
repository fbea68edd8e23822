package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header

// Adds an idempotency key built from the stored user id as a request header.
suspend fun SocialApi.writeIdempotencyKey(builder: DefaultRequest.DefaultRequestBuilder) {
    // The key derives from the stored user id, so requests from one user may share a key.
    val key = userStorage.getUserId()

    builder.header(
        "idempotency_key",
        SocialTextUtils.generateUniqueId(key)
    )
}
