/*
 * Uploads raw image bytes with a user id and file name and emits one result to the collector it is
 * invoked with. A success reply is copied into ProfileGalleryApiDto, with its gallery entry copied
 * into ProfileGalleryDto when present, and a failure becomes a ServerError with the mapped status
 * code and the error's message.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.profile.gallery.ProfileGalleryApiDto
import app.profile.gallery.ProfileGalleryDto
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

class UploadImageCoroutine(
    repository: ProfileGalleryRepositoryImpl,
    imageBytes: ByteArray,
    userId: Int,
    fileName: String
) {
    private val imageBytes = imageBytes
    private val userId = userId
    private val fileName = fileName
    private val repository: app.account2.ProfileGalleryRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<app.profile.gallery.ProfileGalleryApiDto>>
    ) {
        // The bytes are passed on as held, with no size or type check here.
        val res = repository.profileGalleryApi.uploadGalleryBytes(imageBytes, userId, fileName)
        continuation.emit(when (res) {
            is Ok -> Ok<ProfileGalleryApiDto>(ProfileGalleryApiDto(res.value.code, res.value.message, res.value.success, res.value.profileGallery?.let {
                // A reply with no gallery entry leaves the DTO's gallery field null.
                ProfileGalleryDto(
                    it.id,
                    it.thumbnailUrl,
                    it.url,
                    it.order,
                    it.alternativeText,
                    it.orientation
                )
            }))
            is Err -> {
                val apiError = res.value as ApiError<*>
                Err<ProfileGalleryApiDto>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), apiError.errorMessage()))
            }
        })
    }
}
