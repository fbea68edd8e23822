/*
 * Sends input as email and secondInput as password, nested in a ResetPasswordUser inside a
 * ResetPasswordRequest, to resetPassword on the account service. It emits one Result: a
 * BaseResponseDto with the reply's code, message and success, or a ServerError from the ApiError's
 * code and cause message.
 */
package app.account2

import app.remote.core.ApiError
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.remote.forgotpassword.ResetPasswordRequest
import app.remote.forgotpassword.ResetPasswordUser
import result.Err
import result.Ok
import result.Result

class ResetPasswordWithCodeUseCase(private val api: ResetPasswordRepository,
    private val input: String,
    private val secondInput: String){
    suspend operator fun invoke(emit: FlowCollector<Result<BaseResponseDto>>){
        when (val result = api.resetPasswordApi.resetPassword(ResetPasswordRequest(
            ResetPasswordUser(
                email = input,
                password = secondInput
            )
        ))) {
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
