package app.account2

import app.remote.core.ApiError
import support.PeldaBexRequest
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.ModelMapper
import health.dto.HealthListDto
import result.Err
import result.Ok
import result.Result

class GetInterestListUseCase(private val api: AddHealthSupportRepository, private val ids: List<String>
) {
    suspend operator fun invoke(emit: FlowCollector<Result<HealthListDto>>){
        // Sends ids as peldaBexIds through setPeldaBex. An empty list is passed on as it is, and
        // the reply is mapped by toRootNode into HealthListDto.
        when (val result = api.getAddHealthSupportApi.setPeldaBex(
            PeldaBexRequest(peldaBexIds = ids.map(String::toInt))
        )) {
            is Ok -> {
                emit.emit(Ok(with(ModelMapper) { result.value.toRootNode() }))
            }
            is Err -> {
                // Failures turn into one Err carrying the mapped status code.
                val errorBody = (result.error as ApiError<*>).cause?.message
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }
        }
    }
}
