/*
 * Sends two settings updates as HTTP PUT requests through the injected HttpClient and wraps each
 * outcome in Ok or Err. Both methods follow the same path: put the request body to a relative
 * endpoint, check for a 2xx status, then decode either an ApiError or the typed response.
 */
package app.remote.api

import app.dto.support.SetShowSupportApiResponse
import health.SetShowHealthRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import app.remote.core.ApiError
import remote.dto.health.SetShowHealthApiResponse
import result.Err
import result.Ok
import support.ShowSupportNeedsRequest

class ShowSettingsApi(
  private val httpClient: HttpClient
) {

  suspend fun setShowHealth(
    request: SetShowHealthRequest
  ): result.Result<SetShowHealthApiResponse> {
    val response = httpClient.put("set_show_health") { setBody(request) }
    // A 404, for instance, is not 2xx, so its body is read as ApiError<Unit> and wrapped with the
    // numeric code 404 in Err.
    if (!response.status.isSuccess()) {
      val code = response.status.value
      val error = response.body<ApiError<Unit>>()
      return Err(ApiError(code, error))
    }
    return Ok(response.body<SetShowHealthApiResponse>())
  }

  suspend fun setShowSupportNeeds(
    request: ShowSupportNeedsRequest
  ): result.Result<SetShowSupportApiResponse> {
    val response = httpClient.put("set_show_support_needs") { setBody(request) }
    if (!response.status.isSuccess()) {
      val code = response.status.value
      val error = response.body<ApiError<Unit>>()
      return Err(ApiError(code, error))
    }
    return Ok(response.body<SetShowSupportApiResponse>())
  }

}
