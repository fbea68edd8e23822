/*
 * Passes avatarPath to updateNickname on the profile API. An Ok reply is mapped through
 * ModelMapper's toAttribute, and exactly one Result is emitted per invocation.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.chat.ui.errorMessage
import app.mapper.ModelMapper
import app.profile.dto.UpdateProfileApiResponseDto
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Sends the name the edit screen saves through the repository's profile remote and emits its one
 * result, mapped to the profile response; a failure becomes a ServerError with the server's code
 * and message.
 */
class UpdateAvatarBlock(
    private val repository: ProfileRepositoryImpl,
    private val avatarPath: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<UpdateProfileApiResponseDto>>) {
        val response = repository.updateProfileApi.updateNickname(avatarPath)
        val mapped: Result<UpdateProfileApiResponseDto> = when (response) {
            is Ok -> Ok(with(ModelMapper) { response.value.toAttribute() })
            is Err -> {
                // The message is read from the error as given, before the cast below. That cast
                // throws for any error that is not an ApiError, in which case nothing is emitted.
                val message = response.error.errorMessage()
                Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), message))
            }
        }
        collector.emit(mapped)
    }
}
