/*
 * Searches cities by the given key inside a cold flow, so the request is sent when the flow is
 * collected. Each server result becomes a HomeAddressResultDto inside a HomeAddressListDto. A
 * failure becomes a ServerError built from the mapped status code and the cause's message, and one
 * Result is emitted.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.homeaddress2.HomeAddressListDto
import app.homeaddress2.HomeAddressResultDto
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun homeAddressListSuspend(repository: HomeAddressRepository, homeAddressKey: String): Flow<Result<*>> {
    return flow{
        val response = repository.homeAddressGetSetApi.searchCity(city = homeAddressKey)
        val dto = when(response){
            is Ok ->{
                val serverResponse = response.value
                val jsonPrettyPrint = ModelMapper.json
                // The result list is mapped with no null check, so items keep the server's order
                // and an empty list stays empty. Each item keeps only id, city, stateName and
                // country.
                Ok(HomeAddressListDto(
                    code = serverResponse.code,
                    message = serverResponse.message,
                    success = serverResponse.success,
                    homeAddressResultList = serverResponse.homeAddressResultList.map {address->
                        HomeAddressResultDto(
                            id = address.id,
                            city = address.city,
                            stateName = address.stateName,
                            country = address.country
                        )
                    }


                ))
            }
            is Err ->{
                // The same ApiError cast is used as in the other flows, so any other error type
                // throws here.
                val serverError = response.error as ApiError<*>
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
