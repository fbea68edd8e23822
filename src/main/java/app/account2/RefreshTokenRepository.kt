package app.account2

import app.remote.api.RefreshTokenApi

/**
 * Declared as a property so the coroutine can reach the API directly.
 */
class RefreshTokenRepository(
    val refreshTokenApi: RefreshTokenApi
) : app.repository.RefreshTokenRepository {
    /** Calls the refresh endpoint once (RefreshTokenCoroutine): the new token, or a ServerError. */
    fun refreshToken(): kotlinx.coroutines.flow.Flow<result.Result<app.auth3.AuthToken?>> =
        kotlinx.coroutines.flow.flow { RefreshTokenCoroutine(this@RefreshTokenRepository)(this) }
}
