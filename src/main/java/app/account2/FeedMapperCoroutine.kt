/*
 * Fetches the whole friend list and emits one result to the given collector: on success a
 * FriendListDto with the reply's code, message and success flag and every friend converted through
 * ModelMapper's toStep, on failure a ServerError carrying the mapped status code and the error's
 * message.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.friend.dto.FriendListDto as FriendListModel
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

class FeedMapperCoroutine(
    repository: FriendListRepositoryImpl
) {
    private val repository: FriendListRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<FriendListModel>>
    ) {
        val resp = repository.friendListApi.getFriendList()
        continuation.emit(when (resp) {
            is Ok -> Ok<FriendListModel>(FriendListModel(resp.value.code, resp.value.message, resp.value.success, resp.value.friends.map { f -> with(ModelMapper) { f.toStep() } }))
            is Err -> {
                val apiError = resp.value as ApiError<*>
                Err<FriendListModel>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), apiError.errorMessage()))
            }
        })
    }
}
