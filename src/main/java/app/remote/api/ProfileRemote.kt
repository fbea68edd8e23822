/*
 * Sends profile-setting changes as POST requests over a shared Ktor client and wraps each reply in
 * a result. Any 2xx reply becomes Ok with the decoded success body. Any other status becomes Err,
 * holding the numeric status and the body decoded as an error. The show-age call posts a request
 * object to its own path. Nickname, bio and city each post a one-field multipart form to one
 * shared update path.
 */
package app.remote.api

import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import app.remote.request.ShowAgeRequest
import result.Err
import result.Ok
import showage.RenreDexApiResponse
import updateProfile.response.UpdateProfileApiResponse

/**
 * Holds no state beyond the injected client, so the methods can be called in any order.
 */
class ProfileRemote(
    val httpClient: HttpClient
) {
    suspend fun setShowAge(
        body: ShowAgeRequest?
    ) = run {
        // A null body is sent as empty content
        val response = httpClient.post("set_show_age") {
            setBody(body)
        }
        
        // isSuccess covers the whole 200..299 range, not only 200.
        if (response.status.isSuccess()) {
            Ok(response.body<RenreDexApiResponse>())
        } else {
            // Callers can branch on the numeric status as well as on the decoded error body.
            Err(ApiError(
                status = response.status.value,
                error = response.body<ApiError<Unit>>()
            ))
        }
    }
    suspend fun updateNickname(
        value: String
    ) = run {
        val data = MultiPartFormDataContent(
            formData {
                // The form carries only this field, so each call sends a single profile value.
                append("nickname", value)
            }
        )
        
        // Bio and city post to this same path, and only the form field name tells the three
        // updates apart.
        val response = httpClient.post("update_profile") {
            setBody(data)
        }
        
        if (response.status.isSuccess()) {
            Ok(response.body<UpdateProfileApiResponse>())
        } else {
            Err(ApiError(
                status = response.status.value,
                error = response.body<ApiError<Unit>>()
            ))
        }
    }
    suspend fun updateBio(
        value: String
    ) = run {
        val data = MultiPartFormDataContent(
            formData {
                append("bio", value)
            }
        )
        
        val response = httpClient.post("update_profile") {
            setBody(data)
        }
        
        if (response.status.isSuccess()) {
            Ok(response.body<UpdateProfileApiResponse>())
        } else {
            Err(ApiError(
                status = response.status.value,
                error = response.body<ApiError<Unit>>()
            ))
        }
    }
    suspend fun updateCity(
        value: String
    ) = run {
        val data = MultiPartFormDataContent(
            formData {
                // The same form-then-post pattern as updateNickname, with "city" as the field
                // name.
                append("city", value)
            }
        )
        
        val response = httpClient.post("update_profile") {
            setBody(data)
        }
        
        if (response.status.isSuccess()) {
            Ok(response.body<UpdateProfileApiResponse>())
        } else {
            Err(ApiError(
                status = response.status.value,
                error = response.body<ApiError<Unit>>()
            ))
        }
    }
}
