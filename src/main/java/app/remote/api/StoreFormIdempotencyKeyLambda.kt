/*
 * Appends an idempotency_key form field made by SocialTextUtils.generateUniqueId from the user id
 * converted to Int; the argument is unused.
 */
package app.remote.api

import app.content.SocialTextUtils
import io.ktor.client.request.forms.FormBuilder

class StoreFormIdempotencyKeyLambda(
    private val formSource: FormBuilder,
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> Unit {

    override suspend fun invoke(scope: Gh.F_2) {
        val stringId = socialApi.userStorage.getUserId().toInt()
        val uniqueId = SocialTextUtils.generateUniqueId(stringId)
        formSource.append("idempotency_key", uniqueId)
    }
}
