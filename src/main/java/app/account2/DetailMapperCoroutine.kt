/*
 * Uploads a gallery item body for one gallery id and emits exactly one result to the collector it
 * is invoked with. A success reply is copied field by field into ProfileGalleryApiDto, with its
 * nested gallery entry copied into ProfileGalleryDto when present, and a failure becomes a
 * ServerError.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.profile.gallery.ProfileGalleryApiDto
import app.profile.gallery.ProfileGalleryDto
import app.remote.core.ApiError
import result.Err
import result.Ok

class DetailMapperCoroutine(
    repository: ProfileGalleryRepositoryImpl,
    galleryId: Int,
    body: String
) {
    private val galleryId = galleryId
    private val body = body
    private val repository: app.account2.ProfileGalleryRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<app.profile.gallery.ProfileGalleryApiDto>>
    ) {
        val res = repository.profileGalleryApi.uploadGalleryItem(galleryId, body)
        continuation.emit(when (res) {
            is Ok -> Ok<ProfileGalleryApiDto>(ProfileGalleryApiDto(res.value.code, res.value.message, res.value.success, res.value.profileGallery?.let {
                // A reply without a profileGallery entry yields a DTO whose gallery field is null.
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
                // The message is read from the error nested inside the ApiError and is null when
                // that nested error is null.
                Err<ProfileGalleryApiDto>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), (apiError.error as ApiError<*>?)?.message))
            }
        })
    }
}
