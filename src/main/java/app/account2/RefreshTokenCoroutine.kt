/*
 * Calls the refresh endpoint once and emits either the new AuthToken, converted by toAuthToken, or
 * a ServerError built from the mapped status code and the cause's message.
 * RefreshTokenRepository.refreshToken runs it inside a flow builder and passes in the flow's own
 * collector, so each collection of that flow makes one fresh call.
 */
package app.account2

import app.auth3.AuthToken
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class RefreshTokenCoroutine(
    private val refreshTokenRepository: app.account2.RefreshTokenRepository
)  {

    suspend operator fun invoke(collector: FlowCollector<Result<AuthToken?>>) {



        when (val result = refreshTokenRepository.refreshTokenApi.refreshToken()) {
            is Ok<*> -> {
                collector.emit(Ok(
                    (result.value as RefreshTokenResponse).toAuthToken()
                ))
            }
            is Err<*> -> {
                val error = result.error as ApiError<*>

                collector.emit(
                    Err(
                        ServerError(
                            ErrorCodeMapper.fromStatusCode(error.statusCode),
                            error.cause?.message
                        )
                    )
                )
            }
        }

    }
}
