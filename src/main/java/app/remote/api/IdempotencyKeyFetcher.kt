/*
 * Adds an "idempotency_key" field to the Ktor form being built, computing its value with
 * SocialTextUtils.generateUniqueId from the stored user id.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder as PreferenceStore

class IdempotencyKeyFetcher(
    private val request: PreferenceStore,
    private val dependencies: SocialApi,
) {

    suspend operator fun invoke() {

        val idempotencyKey = SocialTextUtils.generateUniqueId(this.dependencies.userStorage.getUserId())

        request.append("idempotency_key", (idempotencyKey))
    }
}
