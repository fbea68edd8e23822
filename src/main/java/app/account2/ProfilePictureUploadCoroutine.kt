/*
 * Uploads imageBytes for userId through uploadProfilePicture and emits one Result to the
 * collector. A success is read as a ProfileBannerUploadResponse and mapped by ModelMapper's
 * toInfoRecord, the same mapping ProfilePictureFetchCoroutine applies. A failure becomes a
 * ServerError with the mapped status code and the cause's message.
 */
package app.account2

import profilebanner.ProfileBannerUploadResponse
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ProfilePictureUploadCoroutine(
    private val profilePictureRepository: app.account2.ProfilePictureRepository,
    private val imageBytes : ByteArray,
    private val userId: String
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<app.banner.ProfileBannerDto?>>) {

        when (val result = profilePictureRepository.profilePictureApi.uploadProfilePicture(userId, imageBytes)) {
            is Ok<*> ->  {
                collector.emit(Ok(with(ModelMapper) { (result.value as ProfileBannerUploadResponse).toInfoRecord() }))
            }
            is Err<*> -> {
                val error = result.error as ApiError<*>
                collector.emit(Err(ServerError(ErrorCodeMapper.fromStatusCode(error.statusCode), error.cause?.message)))
            }
        }



    }
}
