/*
 * Deletes one gallery item, identified by the value given as limit, and emits one result: the
 * reply's code, message and success flag, or a ServerError.
 */
package app.account2

import app.dto4.BaseResponseDto
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.core.ApiError
import app.profilegallery.dto.DeleteProfileGalleryImageRequest
import result.Err
import result.Ok

class ProfileMapperCoroutine(
    repository: ProfileGalleryRepositoryImpl,
    limit: Int
) {
    private val limit = limit
    private val repository: app.account2.ProfileGalleryRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<app.dto4.BaseResponseDto>>
    ) {
        val res = repository.profileGalleryApi.deleteGalleryItem(DeleteProfileGalleryImageRequest(limit))
        continuation.emit(when (res) {
            is Ok -> Ok<BaseResponseDto>(BaseResponseDto(res.value.code, res.value.message, res.value.success))
            is Err -> {
                val apiError = res.value as ApiError<*>
                // The message is read from the error nested inside the ApiError and is null when
                // that nested error is null.
                Err<BaseResponseDto>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), (apiError.error as ApiError<*>?)?.message))
            }
        })
    }
}
