/*
 * Calls deleteProfilePicture on the repository's ProfileBannerApi and emits one Result. On Ok the
 * ProfileBannerUploadResponse becomes a ProfileBannerDto through ModelMapper's toInfoRecord, the
 * same mapping ProfilePictureUploadCoroutine uses. On Err it emits a ServerError with the mapped
 * status code and the cause's message.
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

class ProfilePictureFetchCoroutine(
    private val profilePictureRepository: app.account2.ProfilePictureRepository
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<app.banner.ProfileBannerDto?>>) {

        when (val result = profilePictureRepository.profilePictureApi.deleteProfilePicture()) {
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
