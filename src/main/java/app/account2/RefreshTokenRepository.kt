package app.account2

import app.remote.api.RefreshTokenApi

/**
 * Declared as a property so the coroutine can reach the API directly.
 */
class RefreshTokenRepository(
    val refreshTokenApi: RefreshTokenApi
) : app.repository.RefreshTokenRepository
