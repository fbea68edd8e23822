/*
 * Collects the refresh-token flow into a caller's collector, emitting each Err unchanged and each
 * Ok wrapped again, so success arrives as Ok(Ok(value)).
 */
package app.auth2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok
import result.Result

class RefreshTokenWorker(private val repository: RefreshTokenProvider) {
    suspend operator fun invoke(
        token: FlowCollector<Result<*>>,
    ) {
        // collect() makes invoke suspend until the upstream flow completes.
        repository.refreshTokenRepository.refreshToken()
            .onEach { event ->
                when (event) {
                    is Err -> token.emit(event)
                    is Ok -> token.emit(Ok(event))
                }
            }
            .collect()
    }
}
