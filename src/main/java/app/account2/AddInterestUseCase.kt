/*
 * Runs one interest search for input through the repository's InterestService and emits one Result
 * per call. On success the reply is mapped by toPackage into an InterestListDto; on failure a
 * ServerError is built from the ApiError's code and cause message.
 */
package app.account2

import app.remote.core.ApiError
import app.dto2.InterestListDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.ModelMapper
import result.Err
import result.Ok
import result.Result

class AddInterestUseCase(private val api: AddInterestRepository,
    private val input: String) {

    suspend operator fun invoke(emit: FlowCollector<Result<InterestListDto>>) {
        when (val result = api.getAddInterestApi.searchInterests(input)) {
            is Ok -> {
                emit.emit(Ok(with(ModelMapper) { result.value.toPackage() }))
            }

            is Err -> {
                // errorBody is null when the ApiError has no cause or the cause has no message.
                val errorBody = (result.error as ApiError<*>).cause?.message
                val errorCode = ServerErrorCode.fromStatusCode((result.error as ApiError<*>).code)
                emit.emit(Err(ServerError(errorCode, errorBody)))
            }
        }
    }

}
