package app.auth2

import app.account2.RefreshTokenRepository

/**
 * Exposes the refresh token repository for RefreshTokenWorker to call.
 */
class RefreshTokenProvider(val refreshTokenRepository: RefreshTokenRepository)
