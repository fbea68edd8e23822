/*
 * Removes or uploads the profile picture, returning a ProfileBannerUploadResponse in both cases.
 * Each call builds a request through RequestFactory and executes it with HttpCall on the injected
 * HttpClient. On a success status it decodes the response into Ok. Any other status becomes Err,
 * with an ApiError built from the numeric status and the body decoded as ApiError<Unit>.
 */
package app.remote.api

import app.remote.core.ApiError
import profilebanner.ProfileBannerUploadResponse
import app.remote.http.HttpCall
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import app.remote.request.RequestFactory
import io.ktor.http.HttpMethod
import result.Err
import result.Ok
import result.Result

class ProfileBannerApi internal constructor(
    private val httpClient: HttpClient,
) {

    suspend fun deleteProfilePicture(): Result<ProfileBannerUploadResponse> {
        val request = RequestFactory.create(label = "delete_profile_picture") {
            // Deletion is sent as a PATCH with no body.
            method = HttpMethod.Patch
        }

        val response = HttpCall(request, httpClient).execute()

        return when (response.status.isSuccess()) {
            true -> {
                val data = response.receive<ProfileBannerUploadResponse>()
                Ok(data)
            }

            else -> {
                val errorStatusCode = response.status.value
                val errorData = response.receive<ApiError<Unit>>()
                Err(ApiError(errorStatusCode, errorData))
            }
        }

    }


    suspend fun uploadProfilePicture(
        imageName: String?,
        image: ByteArray?,
    ): Result<ProfileBannerUploadResponse> {
        val request = RequestFactory.create(label = "upload_profile_picture") {
            // The image bytes go into a single multipart form part from MultipartImageFormPart,
            // with an empty template name and type 1; a null array is passed on unchanged.
            body(MultiPartFormDataContent(formData(MultipartImageFormPart(imageBytes = image, templateName = "", type = 1))))
            method = HttpMethod.Put
        }

        val response = HttpCall(request, httpClient).execute()
        val successStatus = response.status.isSuccess()
        return if (successStatus) {
            val data = response.receive<ProfileBannerUploadResponse>()
            Ok(data)
        } else {
            val errorStatusCode = response.status.value
            val errorData = response.receive<ApiError<Unit>>()
            Err(ApiError(errorStatusCode, errorData))
        }

    }
}
