/*
 * Wraps two endpoints on the injected HttpClient: a city search sent as GET and a location update
 * sent as POST. Each call turns the reply into a Result. A 2xx status gives Ok with the typed
 * body, and any other status gives Err with the status code and the decoded error body.
 */
package app.remote.api

import app.remote.core.ApiError
import homeAddressRequest.HomeAddressSetRequest
import homeAddressResponse.HomeAddressListResponse
import homeAddressResponse.HomeAddressSetResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class HomeAddressApi(
    private val httpClient: HttpClient,
) {
    suspend fun searchCity(city: String): Result<HomeAddressListResponse> {
        // The search term goes in as a query parameter so that it is encoded
        val response = httpClient.get("search_city") {
            parameter("search", city)
        }

        // isSuccess covers 200..299 only, so a 404 reply lands in the else branch as Err with code
        // 404.
        return if (response.status.isSuccess()) {
            val body = response.body<HomeAddressListResponse>()
            Ok(body)
        } else {
            val code = response.status.value
            // If this body cannot be decoded as ApiError, body() throws and the exception leaves
            // the function instead of becoming an Err.
            val errorBody = response.body<ApiError<Unit>>()
            Err(ApiError(code, errorBody))
        }
    }

    suspend fun setLocation(body: HomeAddressSetRequest?): Result<HomeAddressSetResponse> {
        val response = httpClient.post("set_location") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result = response.body<HomeAddressSetResponse>()
            Ok(result)
        } else {
            val code = response.status.value
            val errorBody = response.body<ApiError<Unit>>()
            Err(ApiError(code, errorBody))
        }
    }
}
