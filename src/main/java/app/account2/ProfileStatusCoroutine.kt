/*
 * Calls reportUser on the report-user API, passing userId first and limit second, and emits one
 * Result. On success, message, code and success are copied from the BaseResponse into a
 * BaseResponseDto.
 */
package app.account2

import app.dto4.BaseResponseDto
import app.chat.ui.toErrorMessage
import dto.response.onboard.BaseResponse
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ProfileStatusCoroutine(
    private val profileStatusRepository: app.account2.ReportUserFromProfileRepository,
    private val limit : Int,
    private val userId: String
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<BaseResponseDto?>>) {

        when (val result = profileStatusRepository.reportUserFromProfileApi.reportUser(userId, limit)) {
            is Ok<*> ->  {
                val apiResponse = (result.value as BaseResponse)
                collector.emit(Ok(BaseResponseDto(
                    message = apiResponse.message,
                    code = apiResponse.code,
                    success = apiResponse.success
                )))
            }
            is Err<*> -> {
                val error = result.error as ApiError<*>

                // Unlike the other coroutines here, the error text comes from the ApiError's
                // toErrorMessage extension rather than from its cause. The code is still mapped
                // through ErrorCodeMapper.
                collector.emit(Err(ServerError(ErrorCodeMapper.fromStatusCode(error.statusCode), error.toErrorMessage())))
            }
        }



    }
}
