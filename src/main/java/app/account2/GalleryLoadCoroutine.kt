package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import mapper.toItem
import model.ItemModel
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

/**
 * Loads a page of friends filtered by an optional query and emits one result; a null query is
 * passed through unchanged.
 */
class GalleryLoadCoroutine(
    repository: FriendListRepositoryImpl,
    count: Int,
    query: String?
) {
    private val count = count
    private val query = query
    private val repository: account.FriendListRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<model.ItemModel?>>
    ) {
        val req = repository.friendListApi.getPaginatedFriendView(count, query)
        continuation.emit(when (req) {
            is Ok -> Ok<ItemModel?>(toItem(req.value))
            is Err -> {
                // A failure whose value is not an ApiError throws instead of emitting Err.
                val apiError = req.value as ApiError<*>
                Err<ItemModel?>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), errorMessage(apiError)))
            }
        })
    }
}
