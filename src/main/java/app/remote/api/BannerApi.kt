/*
 * Wraps the server's banner endpoints in suspend calls that each send one request and turn the
 * reply into a Result. A success status is decoded into the endpoint's response type and returned
 * as Ok. Any other status decodes the body as ApiError and returns it as Err, along with the
 * numeric status code.
 */
package app.remote.api

import banner.DeleteBannerRequest
import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import dto.response.onboard.BaseResponse
import profilebanner.ProfileBannerUploadResponse
import result.Err
import result.Ok
import result.Result

class BannerApi(
    private val httpClient: HttpClient
) {
    /**
     * Sends the bytes as a multipart form with one part named image, and puts the given file name
     * in that part's Content-Disposition header.
     */
    suspend fun uploadBanner(fileName: String, bytes: ByteArray): Result<ProfileBannerUploadResponse> {
        val response = httpClient.post("upload_banner") {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append("image", bytes, Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                        })
                    }
                )
            )
        }
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<ProfileBannerUploadResponse>())
    }

    /**
     * The banner id goes in the body of the DELETE, wrapped in DeleteBannerRequest, not in the
     * path.
     */
    suspend fun deleteBanner(bannerId: Int): Result<BaseResponse> {
        val response = httpClient.delete("delete_banner") {
            setBody(DeleteBannerRequest(bannerId))
        }
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<BaseResponse>())
    }
}
