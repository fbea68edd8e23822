/*
 * Posts one multipart form through the profile API's own HttpClient and turns the reply's status
 * into the single Result it emits.
 */
package app.account2

import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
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

/**
 * The pronoun screen's save, as its update flow (app.profile.update.UpdateAvatarFlow) builds it:
 * the chosen pronouns ([avatarPath] there) go to update_profile as its one form field "pronoun",
 * the way ProfileRemote sends the other profile fields, and the reply goes out as one Result.
 */
class RemoveAvatarBlock(
    private val repository: ProfileRepositoryImpl,
    private val avatarPath: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<BaseResponse>>) {
        val data = MultiPartFormDataContent(
            formData {
                append("pronoun", avatarPath)
            }
        )
        val response = repository.updateProfileApi.httpClient.post("update_profile") {
            setBody(data)
        }
        // The status alone picks the branch: a 2xx body is read as BaseResponse, and anything else
        // as ApiError, keeping the numeric status.
        collector.emit(
            if (response.status.isSuccess()) {
                Ok(response.body<BaseResponse>())
            } else {
                // The error body is parsed as well, so a failing reply whose body is not an
                // ApiError makes body throw, and no Err is emitted.
                Err(ApiError(status = response.status.value, error = response.body<ApiError<Unit>>()))
            }
        )
    }
}
