package app.remote.api

import app.content.SocialTextUtils
import kotlinx.coroutines.CoroutineScope

class IdempotencyKeySaver(
    private val store: Bf.b_2,
    private val api: SocialApi
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Overwrites any earlier value under this key with a fresh id derived from the current
        // user id; the scope argument is not used.
        Bf.b_2.c(
            store,
            "idempotency_key",
            SocialTextUtils.generateUniqueId(
                api.userStorage.getUserId()
            )
        )
    }
}
