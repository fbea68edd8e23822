/*
 * Searches health tags with input as the query through the repository's service and emits one
 * Result per call. On success the reply is mapped by toRootNode into a HealthListDto; on failure a
 * ServerError is built from the ApiError's code and cause message.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.ModelMapper
import health.dto.HealthListDto
import result.Err
import result.Ok
import result.Result

class GetUserInterestsUseCase(private val api: AddHealthSupportRepository,
    private val input: String) {
    suspend operator fun invoke(emit: FlowCollector<Result<HealthListDto>>){
        when (val result = api.getAddHealthSupportApi.searchHealthTags(
            query = input
        )) {
            is Ok -> {
                emit.emit(Ok(with(ModelMapper) { result.value.toRootNode() }))
            }

            is Err -> {
                // A missing cause, or a cause without a message, leaves the error body null.
                val errorBody = (result.error as ApiError<*>).cause?.message
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }
        }
    }

}
