/*
 * Fetches a page of friends sized by count and emits one result to the given collector: the reply
 * converted by ModelMapper's toItem on success, or a ServerError with the mapped status code and
 * the error's message.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.friend.dto.FriendListDto as ItemModel
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

class ItemMapperCoroutine(
    repository: FriendListRepositoryImpl,
    count: Int
) {
    private val count = count
    private val repository: FriendListRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<ItemModel?>>
    ) {
        // count is passed on unchanged, with no bounds applied here.
        val res = repository.friendListApi.getPaginatedFriendList(count)
        continuation.emit(when (res) {
            is Ok -> Ok<ItemModel?>(with(ModelMapper) { res.value.toItem() })
            is Err -> {
                val apiError = res.value as ApiError<*>
                Err<ItemModel?>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), apiError.errorMessage()))
            }
        })
    }
}
