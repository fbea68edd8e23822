/*
 * Sends the notify-on-match choice to the server. Only after a successful response is the choice
 * stored locally, and then the response is emitted.
 */
package app.usecase

import app.remote.api.NotifyOnMatchApi
import app.storage.StorageRepository
import dto.response.onboard.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboard.MatchNotify
import onboard.MatchNotifyRequest
import result.Ok
import result.Result

/**
 * Asks the server to notify (or not) when matching launches: POST notify_on_match, one result.
 */
class NotifyOnMatchUseCase(private val notifyOnMatchApi: NotifyOnMatchApi, private val storageRepository: StorageRepository) {
    /**
     * This is a cold flow: the request runs on each collection, so two collectors send two
     * requests.
     */
    operator fun invoke(notify: Boolean): Flow<Result<BaseResponse>> = flow {
        val result = notifyOnMatchApi.updateNotifyOnMatch(MatchNotifyRequest(MatchNotify(notify)))
        // The setting the server took is kept in storage, which the match screen shows.
        if (result is Ok<*>) storageRepository.updateShowMatch(notify)
        // The result is emitted whether it is Ok or not. A failure leaves storage unchanged.
        emit(result)
    }
}
