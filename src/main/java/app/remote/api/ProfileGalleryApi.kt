/*
 * Sends profile gallery requests through the given HttpClient: two multipart PATCH uploads to
 * upload_profile_gallery and a DELETE to delete_profile_gallery. Each method builds a request with
 * a relative path, sets its body and method, runs it through HttpStatement, and then branches on
 * the status. A status outside 200..299 becomes Err holding the status code and the decoded
 * ApiError body. Otherwise the body is decoded into the expected response type and returned as Ok.
 */
package app.remote.api

import app.icebreaker.IceBreakerLambda
import app.profilegallery.dto.DeleteProfileGalleryImageRequest
import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import dto.response.onboard.BaseResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import profilegallery.ProfileGalleryApiResponse
import result.Err
import result.Ok
import result.Result

@OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
class ProfileGalleryApi(val httpClient: HttpClient) {

    /**
     * Sends the order and alternative text of a gallery item as multipart form data
     */
    suspend fun uploadGalleryItem(
        order: Int,
        altText: String
    ): Result<ProfileGalleryApiResponse> {
        val request = HttpRequestBuilder().apply { url("upload_profile_gallery") }

        // The form body is set first, then its type is cleared, then the content kind, so the form is
        // not replaced by a serialized body.
        request.body = MultiPartFormDataContent(formData(FormDataBuilder(order, altText, 0)))
        request.bodyType = null
        request.method = HttpMethod.Patch

        val call = HttpStatement(request, httpClient)
        // execute reads the full response before it returns, so the body can still be decoded
        // below.
        val result = call.execute()

        // isSuccess covers 200 to 299; a 422, for example, yields Err(ApiError(422, decoded
        // error)).
        if (!result.status.isSuccess()) {
            val status = result.status.value
            val errorType = typeOf<ApiError<Unit>>()
            // TypeInfo is built from typeOf so the Unit type argument reaches the decoder; if the
            // error body decodes to null, the non-null cast throws instead of returning Err.
            val error = result.call.bodyNullable(
                TypeInfo(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(
                ApiError(status, error)
            )
        }

        // Only a 2xx response reaches this point, and it is decoded into ProfileGalleryApiResponse
        // with the same cast on null.
        val responseType = typeOf<ProfileGalleryApiResponse>()
        val response = result.call.bodyNullable(
            TypeInfo(ProfileGalleryApiResponse::class, responseType.javaType, responseType)
        ) as ProfileGalleryApiResponse
        return Ok(response)
    }

    /**
     * Upload gallery item using raw byte array
     */
    suspend fun uploadGalleryBytes(
        bytes: ByteArray,
        order: Int,
        altText: String
    ): Result<ProfileGalleryApiResponse> {

        val request = HttpRequestBuilder().apply { url("upload_profile_gallery") }


        // The form fields come from IceBreakerLambda, which is called on the form builder receiver
        // with the bytes, the order, the constant 5 and the alt text.
        request.body = MultiPartFormDataContent(formData { IceBreakerLambda(bytes, order, 5, altText)(this) })
        request.bodyType = null
        request.method = HttpMethod.Patch

        val call = HttpStatement(request, httpClient)
        val result = call.execute()

        // Same error mapping as uploadGalleryItem: the status code plus the decoded ApiError.
        if (!result.status.isSuccess()) {
            val status = result.status.value
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.call.bodyNullable(
                TypeInfo(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(
                ApiError(status, error)
            )
        }

        val responseType = typeOf<ProfileGalleryApiResponse>()
        val response = result.call.bodyNullable(
            TypeInfo(ProfileGalleryApiResponse::class, responseType.javaType, responseType)
        ) as ProfileGalleryApiResponse
        return Ok(response)
    }

    /**
     * Deletes a gallery image by sending the request object as the body; a null request still
     * sends a request, with an empty body.
     */
    suspend fun deleteGalleryItem(
        body: DeleteProfileGalleryImageRequest?
    ): Result<BaseResponse> {
        val request = HttpRequestBuilder().apply { url("delete_profile_gallery") }

        // Both branches declare DeleteProfileGalleryImageRequest as the body type; only the body
        // differs, with EmptyContent used when there is no request.
        if (body == null) {
            request.body = EmptyContent
            val bodyType = typeOf<DeleteProfileGalleryImageRequest>()
            request.bodyType = TypeInfo(DeleteProfileGalleryImageRequest::class, bodyType.javaType, bodyType)
        } else {
            request.body = body
            val bodyType = typeOf<DeleteProfileGalleryImageRequest>()
            request.bodyType = TypeInfo(DeleteProfileGalleryImageRequest::class, bodyType.javaType, bodyType)
        }

        // This uses DELETE like signOut, not the PATCH used by the uploads.
        request.method = HttpMethod.Delete

        val call = HttpStatement(request, httpClient)
        val result = call.execute()
        // A failure returns the status plus the decoded ApiError; success decodes a BaseResponse.
        if (!result.status.isSuccess()) {
            val status = result.status.value
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.call.bodyNullable(
                TypeInfo(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(ApiError(status, error))
        }
        val responseType = typeOf<BaseResponse>()
        val response = result.call.bodyNullable(
            TypeInfo(BaseResponse::class, responseType.javaType, responseType)
        ) as BaseResponse
        return Ok(response)
    }
}
