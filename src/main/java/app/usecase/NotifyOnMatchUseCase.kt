package app.usecase

import app.remote.api.NotifyOnMatchApi
import dto.response.onboard.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboard.MatchNotify
import onboard.MatchNotifyRequest
import result.Result

/**
 * Asks the server to notify (or not) when matching launches: POST notify_on_match, one result.
 */
class NotifyOnMatchUseCase(private val notifyOnMatchApi: NotifyOnMatchApi) {
    operator fun invoke(notify: Boolean): Flow<Result<BaseResponse>> = flow {
        emit(notifyOnMatchApi.updateNotifyOnMatch(MatchNotifyRequest(MatchNotify(notify))))
    }
}
