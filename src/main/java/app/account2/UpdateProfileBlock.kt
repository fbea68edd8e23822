package app.account2

import app.mapper.ModelMapper
import app.remote.core.ApiError
import app.profile.dto.UpdateProfileApiResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result
import updateProfile.response.UpdateProfileApiResponse

/**
 * The date-of-birth editor's save, as its update action (app.profile.update.UpdateProfileAction)
 * builds it: the date ([profileKey] there) goes to update_profile as its one form field
 * "date_of_birth", the way ProfileRemote sends the other profile fields, and the reply comes out
 * as one Result, read into its model.
 */
class UpdateProfileBlock(
    private val repository: ProfileRepositoryImpl,
    private val profileKey: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<UpdateProfileApiResponseDto>>) {
        val data = MultiPartFormDataContent(
            formData {
                append("date_of_birth", profileKey)
            }
        )
        val response = repository.updateProfileApi.httpClient.post("update_profile") {
            setBody(data)
        }
        collector.emit(
            if (response.status.isSuccess()) {
                Ok(with(ModelMapper) { response.body<UpdateProfileApiResponse>().toAttribute() })
            } else {
                Err(ApiError(status = response.status.value, error = response.body<ApiError<Unit>>()))
            }
        )
    }
}
