/*
 * Wraps one support-needs search in a cold flow, so the call runs only when the flow is collected.
 * A success is converted by ModelMapper into a root node and a failure into a ServerError, and one
 * Result is emitted per collection.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun addHealthSupportSuspend(repository: AddHealthSupportRepository, healthSupportKey: String): Flow<Result<*>> {
    return flow{
        val response = repository.getAddHealthSupportApi.searchSupportNeeds(query = healthSupportKey)
        val dto = when(response){
            is Ok ->{
                val serverResponse = response.value
                Ok(with(ModelMapper) { serverResponse.toRootNode() })
            }
            is Err ->{
                // The cast assumes every Err carries an ApiError; any other error type throws
                // ClassCastException inside the flow, and nothing is emitted.
                val serverError = response.error as ApiError<*>
                val message = serverError.cause?.message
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
