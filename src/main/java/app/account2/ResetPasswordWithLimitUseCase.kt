/*
 * Calls verifyCode on the account service with input and limit packed positionally into a
 * UserCodeVerifyRequest, itself wrapped in a ResetCodeVerifyRequest. It emits one Result: a
 * BaseResponseDto holding the reply's code, message and success, or a ServerError built from the
 * ApiError's code and cause message.
 */
package app.account2

import app.remote.core.ApiError
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.remote.forgotpassword.ResetCodeVerifyRequest
import app.remote.forgotpassword.UserCodeVerifyRequest
import result.Err
import result.Ok
import result.Result

class ResetPasswordWithLimitUseCase(private val api: ResetPasswordRepository,
    private val input: String,
    private val limit: Int){
    suspend operator fun invoke(emit: FlowCollector<Result<BaseResponseDto>>){
        when (val result = api.resetPasswordApi.verifyCode(ResetCodeVerifyRequest(
                UserCodeVerifyRequest(
                    input, limit
                ))) ) {
                is Ok -> {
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
                    val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                    emit.emit(Err(ServerError(errorCode, errorBody)))
                }

        }
    }

}
