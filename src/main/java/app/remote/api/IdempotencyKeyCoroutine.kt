package app.remote.api

import app.content.SocialTextUtils
import app.dispatch.PreferenceStore
import kotlinx.coroutines.CoroutineScope

class IdempotencyKeyCoroutine(
    private val storage: PreferenceStore,
    private val clientProvider: ApiClientProvider,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each run overwrites the stored "idempotency_key" with the key number formatted by
     * SocialTextUtils.formatKey.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The key number is narrowed with toInt, so values beyond the Int range wrap before
        // formatting.
        storage.put(
            "idempotency_key",
            SocialTextUtils.formatKey(clientProvider.userDataRepository.getKeyNumber().toInt())
        )
    }
}
