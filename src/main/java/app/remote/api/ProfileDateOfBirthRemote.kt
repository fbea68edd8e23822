/*
 * Posts the date of birth as a one-field multipart form and wraps the reply in Ok or Err.
 */
package app.remote.api

import app.remote.core.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import updateProfile.response.UpdateProfileApiResponse

/**
 * The date-of-birth update: the same update_profile endpoint as [ProfileRemote]'s three update
 * calls, sending the date of birth as its one form field (the key the profile responses use).
 */
suspend fun ProfileRemote.updateDateOfBirth(
    value: String
) = run {
    val data = MultiPartFormDataContent(
        formData {
            // value goes out exactly as given; nothing here formats or checks the date.
            append("date_of_birth", value)
        }
    )

    val response = httpClient.post("update_profile") {
        setBody(data)
    }

    // Any 2xx reply is read as UpdateProfileApiResponse; any other reply puts its status number,
    // and its body read as ApiError<Unit>, into the Err.
    if (response.status.isSuccess()) {
        Ok(response.body<UpdateProfileApiResponse>())
    } else {
        Err(ApiError(
            status = response.status.value,
            error = response.body<ApiError<Unit>>()
        ))
    }
}
