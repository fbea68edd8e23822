/*
 * Signs the user out on the server when a flow invokes it with its collector. It maps the API's Ok
 * or Err into a Result of BaseResponseDto and emits that one value.
 */
package data

import app.account2.SignOutRepository
import app.chat.ui.errorMessage
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper.toDto
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Signs the user out on the server (users/sign_out) and emits one result: the server's answer, or
 * a ServerError with the status code and message. The completion is the compiled lambda's.
 */
class SignOutCoroutine(
    private val repository: SignOutRepository,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // For Ok, the body is mapped with toDto. For Err, the error must be an ApiError, because
        // its code feeds ServerErrorCode.from; any other error type throws ClassCastException
        // here.
        val mapped: Result<BaseResponseDto> = when (val response = repository.signOutApi.signOut()) {
            is Ok -> Ok(response.value.toDto())
            is Err -> Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), response.error.errorMessage()))
        }
        // Exactly one result is emitted per invocation, after the mapping is complete.
        collector.emit(mapped)
    }
}
