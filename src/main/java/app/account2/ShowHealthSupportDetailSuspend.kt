/*
 * Sends the show-support-needs flag to the settings API inside a cold flow and emits one Result. A
 * success becomes a SetShowSupportApiResponseDto copied from the reply. A failure becomes a
 * ServerError built from the mapped status code and the errorMessage extension. The request is
 * made again on each collection, so collecting twice sends the flag twice.
 */
package app.account2

import app.chat.ui.errorMessage
import support.ShowSupportNeedsRequest
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import health.dto.SetShowSupportApiResponseDto
import health.dto.SetShowSupportDataResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun showHealthSupportDetailSuspend(repository: ShowHealthSupportRepository, withFlag: Boolean): Flow<Result<*>> {
    return flow {
        val response = repository.showHealthSupportApi.setShowSupportNeeds(ShowSupportNeedsRequest(showSupportNeeds = withFlag))
        val dto = when (response) {
            is Ok -> {
                val serverSResponse = response.value
                val jsonPrettyPrint = ModelMapper.json
                // The reply's setShowSupportDataResponse fills the dto's
                // setShowSupportDataResponseDto, and only showSupportNeeds is copied. When the
                // reply field is null, the dto field is null too.
                Ok(
                    SetShowSupportApiResponseDto(
                        code = serverSResponse.code,
                        message = serverSResponse.message,
                        success = serverSResponse.success,
                        setShowSupportDataResponseDto = serverSResponse.setShowSupportDataResponse?.let { data ->
                            SetShowSupportDataResponseDto(
                                showSupportNeeds = data.showSupportNeeds
                            )
                        }
                    )
                )
            }
            is Err -> {
                // The cast assumes the Err holds an ApiError; any other type throws inside the
                // flow.
                val serverError = response.error as app.remote.core.ApiError<*>
                val message = serverError.errorMessage()
                Err(
                    error = ServerError(
                        code = ErrorCodeMapper.fromStatusCode(serverError.code),
                        message = message
                    )
                )
            }
        }
        emit(dto)
    }
}
