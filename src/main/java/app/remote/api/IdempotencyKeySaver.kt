/*
 * Appends an idempotency_key form field to the wrapped FormBuilder, its value made by
 * SocialTextUtils.generateUniqueId from the user id that the api's userStorage returns.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder
import kotlinx.coroutines.CoroutineScope

class IdempotencyKeySaver(
    private val store: FormBuilder,
    private val api: SocialApi
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.append(
            "idempotency_key",
            SocialTextUtils.generateUniqueId(
                api.userStorage.getUserId()
            )
        )
    }
}
