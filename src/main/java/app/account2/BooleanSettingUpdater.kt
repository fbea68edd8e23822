/*
 * Sends the flag as the show-age value through the profile update API and emits exactly one
 * Result: Ok holding the response mapped to a DTO by ModelMapper, or Err holding a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.chat.ui.errorMessage
import app.mapper.ModelMapper
import app.remote.request.ShowAgeRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result
import renredex.RenreDexApiResponseDto

suspend inline fun FlowCollector<Result<RenreDexApiResponseDto>>.updateBooleanSetting(
    uiSource: ProfileRepositoryImpl, value: Boolean
) {
    val response = uiSource.updateProfileApi.setShowAge(ShowAgeRequest(showAge = value))
    val mapped: Result<RenreDexApiResponseDto> = when (response) {
        is Ok -> Ok(with(ModelMapper) { response.value.toDto() })
        is Err -> {
            val message = response.error.errorMessage()
            // The error's numeric code picks the ServerErrorCode and errorMessage supplies the
            // text, so callers get both from the one Err.
            Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), message))
        }
    }
    emit(mapped)
}
