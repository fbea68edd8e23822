/*
 * Appends an "idempotency_key" entry to the wrapped Ktor form builder when invoked, with the value
 * derived from the current user id through SocialTextUtils.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder as PreferenceStore

class IdempotencyKeyReader(private val request: PreferenceStore,
                           private val dependencies: SocialApi) {

    suspend operator fun invoke() {

        val idempotencyKey = SocialTextUtils.generateUniqueId(dependencies.userStorage.getUserId())

        request.append("idempotency_key", (idempotencyKey))


    }
}
