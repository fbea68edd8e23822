package app.remote.api

import app.content.SocialTextUtils
import app.storage.PreferenceStore

/**
 * Writes a new key under "idempotency_key" built from the current user id, replacing any stored
 * one.
 */
class IdempotencyKeyWriter(private val request: PreferenceStore,
                           private val dependencies: SocialApi) {

    suspend operator fun invoke() {

        val idempotencyKey = SocialTextUtils.generateUniqueId(this.dependencies.userStorage.getUserId())

        request.put("idempotency_key", (idempotencyKey))
    }
}
