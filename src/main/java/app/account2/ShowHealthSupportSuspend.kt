/*
 * Sends the show-health flag in a SetShowHealthRequest through the settings API inside a cold flow
 * and emits one Result. A success becomes a SetShowHealthApiResponseDto copied from the reply. A
 * failure becomes a ServerError built from the mapped status code and the errorMessage extension.
 * The reply's payload is read from its data field.
 */
package app.account2

import app.chat.ui.errorMessage
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import health.SetShowHealthRequest
import health.dto.SetShowHealthApiResponseDto
import health.dto.SetShowHealthDataResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun showHealthSupportSuspend(repository: ShowHealthSupportRepository, withFlag: Boolean): Flow<Result<*>> {
    return flow{
        val response  = repository.showHealthSupportApi.setShowHealth(SetShowHealthRequest(showHealth = withFlag))
        val dto = when(response){
            is Ok ->{
                val serverSResponse = response.value
                val jsonPrettyPrint = ModelMapper.json
                // Only showHealth is copied from data. When data is missing,
                // setShowHealthDataResponseDto is null.
                Ok(
                    SetShowHealthApiResponseDto(
                        code = serverSResponse.code,
                        message = serverSResponse.message,
                        success = serverSResponse.success,
                        setShowHealthDataResponseDto = serverSResponse.data?.let { data ->
                            SetShowHealthDataResponseDto(
                                showHealth = data.showHealth
                            )
                        }
                    )
                )
            }
            is Err ->{
                // Any error that is not an ApiError makes this cast throw inside the flow.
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
