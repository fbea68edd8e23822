/*
 * Sends profileKey through updateDateOfBirth, an extension on the profile API. It maps the reply
 * with toAttribute and emits one Result, following the same pattern as the nickname block.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.chat.ui.errorMessage
import app.mapper.ModelMapper
import app.profile.dto.UpdateProfileApiResponseDto
import app.remote.api.updateDateOfBirth
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Sends the date of birth the edit screen saves through the repository's profile remote and emits its one
 * result, mapped to the profile response; a failure becomes a ServerError with the server's code
 * and message.
 */
class UpdateProfileBlock(
    private val repository: ProfileRepositoryImpl,
    private val profileKey: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<UpdateProfileApiResponseDto>>) {
        // profileKey is sent unchanged; no date format is checked before the call.
        val response = repository.updateProfileApi.updateDateOfBirth(profileKey)
        val mapped: Result<UpdateProfileApiResponseDto> = when (response) {
            is Ok -> Ok(with(ModelMapper) { response.value.toAttribute() })
            is Err -> {
                val message = response.error.errorMessage()
                // An error that is not an ApiError makes this cast throw, so the block ends
                // without emitting.
                Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), message))
            }
        }
        collector.emit(mapped)
    }
}
