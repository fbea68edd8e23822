package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.friend.dto.FriendListDto as ItemModel
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

/**
 * Loads a page of friends filtered by an optional query and emits one result; a null query is
 * sent as an empty view name.
 */
class GalleryLoadCoroutine(
    repository: FriendListRepositoryImpl,
    count: Int,
    query: String?
) {
    private val count = count
    private val query = query
    private val repository: FriendListRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<ItemModel?>>
    ) {
        val req = repository.friendListApi.getPaginatedFriendView(count, query.orEmpty())
        continuation.emit(when (req) {
            is Ok -> Ok<ItemModel?>(with(ModelMapper) { req.value.toItem() })
            is Err -> {
                // A failure whose value is not an ApiError throws instead of emitting Err.
                val apiError = req.value as ApiError<*>
                Err<ItemModel?>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), apiError.errorMessage()))
            }
        })
    }
}
