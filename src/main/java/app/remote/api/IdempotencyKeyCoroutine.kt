package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder as PreferenceStore
import kotlinx.coroutines.CoroutineScope

class IdempotencyKeyCoroutine(
    private val storage: PreferenceStore,
    private val clientProvider: SocialApi,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each run overwrites the stored "idempotency_key" with a key made by
     * SocialTextUtils.generateUniqueId from the current user id.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        storage.append(
            "idempotency_key",
            SocialTextUtils.generateUniqueId(clientProvider.userStorage.getUserId())
        )
    }
}
