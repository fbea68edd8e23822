package app.auth2

import app.account2.RefreshTokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import result.Ok

/**
 * Exposes the refresh token repository for RefreshTokenWorker to call.
 */
class RefreshTokenProvider(val refreshTokenRepository: RefreshTokenRepository) {
    /** The refreshed token, as the home screen's refresh saves it; a failed refresh emits nothing. */
    operator fun invoke(): Flow<String> =
        refreshTokenRepository.refreshToken().mapNotNull { if (it is Ok) it.value?.token else null }
}
