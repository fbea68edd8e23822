package app.auth2

import app.account2.RefreshTokenRepository
import app.auth3.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import result.Ok

/**
 * Exposes the refresh token repository for RefreshTokenWorker to call.
 */
class RefreshTokenProvider(val refreshTokenRepository: RefreshTokenRepository) {
    /** The refreshed token (RefreshTokenWorker's Ok(Ok(token))), as the home screen's refresh saves it; a failed refresh emits nothing. */
    operator fun invoke(): Flow<String> =
        flow { RefreshTokenWorker(this@RefreshTokenProvider)(this) }
            .mapNotNull { (((it as? Ok<*>)?.value as? Ok<*>)?.value as? AuthToken)?.token }
}
