/*
 * Sends the bio text wrapped in a UserBioPayload inside a UserBioRequest, inside a cold flow. It
 * emits one Result per collection: either a SetUserBioDto copied from the response or a
 * ServerError. The error message comes from the errorMessage extension, not from the error's
 * cause. The element type is Result<SetUserBioDto>, which UserBioRepository reduces to
 * Result<Unit>.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result
import app.chat.ui.errorMessage
import userbio.dto.SetUserBioDto
import userbio.dto.UserBioDto
import userbio.request.UserBioPayload
import userbio.request.UserBioRequest

fun setUserBioSuspend(repository: UserBioRepository, bioText: String): Flow<Result<SetUserBioDto>> {
    return flow{
        val response = repository.setUserBioApi.setBio(UserBioRequest(userBioRequest = UserBioPayload(bio = bioText)))
        val dto = when(response){
            is Ok ->{
                val serverResponse = response.value
                val jsonPrettyPrint = ModelMapper.json
                // A null userBio in the response stays null in the dto. Otherwise only its bio
                // text is copied into a UserBioDto.
                Ok(SetUserBioDto(
                    code = serverResponse.code,
                    message = serverResponse.message,
                    success = serverResponse.success,
                    userBio = serverResponse.userBio?.let {bio->
                        UserBioDto(
                            bio = bio.bio
                        )
                    }

                ))
            }
            is Err ->{
                // Any error that is not an ApiError makes this cast throw inside the flow.
                val serverError = response.error as app.remote.core.ApiError<*>
                val message = serverError.errorMessage()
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
