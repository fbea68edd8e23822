/*
 * When invoked, reads the user id from userStorage, turns it into a key with generateUniqueId and
 * appends it as "idempotency_key" to the form.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder as PreferenceStore

class IdempotencyKeyWriter(private val request: PreferenceStore,
                           private val dependencies: SocialApi) {

    suspend operator fun invoke() {

        val idempotencyKey = SocialTextUtils.generateUniqueId(this.dependencies.userStorage.getUserId())

        request.append("idempotency_key", (idempotencyKey))
    }
}
