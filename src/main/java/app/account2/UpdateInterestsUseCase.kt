/*
 * Sends the ids as supportNeedId to setSupportNeed on the repository's service and emits one
 * Result per call. On success the reply is mapped by toRootNode into a HealthListDto; on failure a
 * ServerError is built from the ApiError's code and cause message.
 */
package app.account2

import app.remote.core.ApiError
import support.SupportNeedRequest
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.ModelMapper
import health.dto.HealthListDto
import result.Err
import result.Ok
import result.Result

class UpdateInterestsUseCase(private val api: AddHealthSupportRepository, private val ids: List<String>
){
    suspend operator fun invoke(emit: FlowCollector<Result<HealthListDto>>){
        when (val result = api.getAddHealthSupportApi.setSupportNeed(
            SupportNeedRequest(supportNeedId = ids.map(String::toInt))
        )) {
            is Ok -> {
                emit.emit(Ok(with(ModelMapper) { result.value.toRootNode() }))
            }

            is Err -> {
                val errorBody = (result.error as ApiError<*>).cause?.message
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }
        }
    }

}
