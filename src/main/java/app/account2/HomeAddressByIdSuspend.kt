/*
 * Sets the home location by address id inside a cold flow. The request is a HomeAddressSetRequest
 * that carries only the id. A success is copied into a HomeAddressSetDto, and a failure becomes a
 * ServerError whose code comes from ErrorCodeMapper and whose message comes from the cause. Each
 * collection sends the request again and emits one Result.
 */
package app.account2

import app.dto3.HomeLocationDto
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.homeaddress2.HomeAddressSetDto
import homeAddressRequest.HomeAddressSetRequest
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun homeAddressByIdSuspend(repository: HomeAddressRepository, addressId: Int): Flow<Result<*>> {
    return flow{
        val response = repository.homeAddressGetSetApi.setLocation(
            HomeAddressSetRequest(id = addressId)
        )
        val dto = when(response){
            is Ok ->{
                val serverResponse = response.value
                val jsonPrettyPrint = ModelMapper.json
                // A null homeLocationResponse stays null in the dto. Otherwise only cityId,
                // address and timezone are copied into a HomeLocationDto.
                Ok(HomeAddressSetDto(
                    code = serverResponse.code,
                    message = serverResponse.message,
                    success = serverResponse.success,
                    homeLocationResponse = serverResponse.homeLocationResponse?.let {location->
                        HomeLocationDto(
                            cityId = location.cityId,
                            address = location.address,
                            timezone = location.timezone
                        )
                    }
                ))
            }
            is Err ->{
                val serverError = response.error as ApiError<*>
                // The message is null when the error has no cause, so the ServerError then has a
                // code but no text.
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
