/*
 * Calls changePassword on the account service with input wrapped first in a GetCodeRequest and
 * then in a ResetPasswordCodeRequest, and emits one Result. On success only the reply's code,
 * message and success carry over into a BaseResponseDto; on failure a ServerError is emitted.
 */
package app.account2

import app.remote.core.ApiError
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.remote.forgotpassword.GetCodeRequest
import app.remote.forgotpassword.ResetPasswordCodeRequest
import result.Err
import result.Ok
import result.Result

class ResetPasswordUseCase(private val api: ResetPasswordRepository, private val input: String){
    suspend operator fun invoke(emit: FlowCollector<Result<BaseResponseDto>>){
        when (val result = api.resetPasswordApi.changePassword(ResetPasswordCodeRequest(
            GetCodeRequest(input)
        ))) {
            is Ok -> {
                // Any other fields of the reply are dropped.
                val response = result.value
                emit.emit(Ok(
                    BaseResponseDto(
                        code = response.code,
                        message = response.message,
                        success = response.success
                    )))
            }
            is Err -> {
                val errorBody = (result.error as ApiError<*>).cause?.message
                // fromStatusCode turns the ApiError's numeric code into a ServerErrorCode, which
                // the caller reads together with the cause message.
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }
        }
    }

}
