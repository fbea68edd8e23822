package app.remote.api

import app.content.SocialTextUtils

class StoreIdempotencyKeyLambda(
    private val requestBuilder: Af.f_2,
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> Unit {

    /**
     * The key comes from the user id, so getUserId() must return a numeric string or toInt()
     * throws NumberFormatException.
     */
    override suspend fun invoke(scope: Gh.F_2) {
        val stringId = socialApi.userStorage.getUserId().toInt()
        val uniqueId = SocialTextUtils.generateUniqueId(stringId)
        h6.d_2.K(requestBuilder, "idempotency_key", uniqueId)
    }
}
