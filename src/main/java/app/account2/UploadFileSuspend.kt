/*
 * Uploads the bytes under fileName through the banner upload API inside a cold flow. A success is
 * converted by ModelMapper's toInfoRecord and a failure into a ServerError. One Result is emitted
 * per collection.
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

fun uploadFileSuspend(repository: BannerUploadRepository, fileName: String, fileBytes: ByteArray): Flow<Result<*>> {
    return flow {
        val response = repository.bannerUploadApi.uploadBanner(fileName = fileName, bytes = fileBytes)
        val dto = when(response){
            is Ok ->{
                val serverResponse = response.value
                Ok(with(ModelMapper) { serverResponse.toInfoRecord() })
            }
            is Err ->{
                val serverError = response.error as app.remote.core.ApiError<*>
                // Here the message is read from the error's detail, not its cause, so it is null
                // when detail is null.
                Err(ServerError(
                    code =   ErrorCodeMapper.fromStatusCode(serverError.code),
                    message = serverError.detail?.message
                ))
            }
        }
        emit(dto)
    }
}
