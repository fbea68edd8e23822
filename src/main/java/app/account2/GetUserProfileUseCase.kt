/*
 * Creates a health tag named input and emits one Result for the call. On success it copies the
 * reply's code, message and success into a CreateHealthDto and rebuilds the created tag as a
 * CreatedPeldaBexDto. On failure it emits a ServerError built from the ApiError's code and cause
 * message.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.ModelMapper
import health.CreateHealthRequest
import health.dto.CreateHealthDto
import health.dto.CreatedPeldaBexDto
import result.Err
import result.Ok
import result.Result

class GetUserProfileUseCase(private val api: AddHealthSupportRepository,
    private val input: String) {
    suspend operator fun invoke(emit: FlowCollector<Result<CreateHealthDto>>){
        // Creates a health tag named input through getCreatePeldaBexApi rather than
        // getAddHealthSupportApi, and emits the tag that was created.
        when (val result = api.createPeldaBexApi.createPeldaBex(
            CreateHealthRequest(name = input)
        )) {
            is Ok -> {
                // The reply is copied by hand here instead of going through a ModelMapper
                // extension, unlike the list use cases.
                val response = result.value
                emit.emit(Ok(
                    CreateHealthDto(
                        code = response.code,
                        message = response.message,
                        success = response.success,
                        createdPeldaBex = ModelMapper.json.let {
                            val createdPeldaBex = response.createdPeldaBex;
                            // Fields are copied one to one from the reply's tag, so a field added
                            // to the created tag must also be added here to reach the DTO.
                            CreatedPeldaBexDto(
                                id = createdPeldaBex.id,
                                name = createdPeldaBex.name,
                                status = createdPeldaBex.status,
                                createdAt = createdPeldaBex.createdAt,
                                updatedAt = createdPeldaBex.updatedAt
                            )})))
            }

            is Err -> {
                // As in the other use cases, the error body is null when the ApiError has no cause
                // message.
                val errorBody = (result.error as ApiError<*>).cause?.message
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }

        }
    }

}
