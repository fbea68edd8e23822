/*
 * Appends an "idempotency_key" form field to the store, generated by SocialTextUtils from the
 * current user ID held in socialApi's user storage.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder as PreferenceStore

class IdempotencyKeyCall(private val store: PreferenceStore, private val socialApi: SocialApi) {
    suspend fun invokeSuspend() {
        val userId = socialApi.userStorage.getUserId()
        val uniqueId = SocialTextUtils.generateUniqueId(userId)
        store.append("idempotency_key", uniqueId)
    }
}
