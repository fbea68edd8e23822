package app.remote.api

import app.icebreaker.IceBreakerLambda
import app.profilegallery.dto.DeleteProfileGalleryImageRequest
import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import profilegallery.ProfileGalleryApiResponse
import result.Err
import result.Ok
import result.Result

@OptIn(ExperimentalStdlibApi::class)
class ProfileGalleryApi(val httpClient: pf.c_2) {

    /**
     * Sends the order and alternative text of a gallery item as multipart form data
     */
    suspend fun uploadGalleryItem(
        order: Int,
        altText: String
    ): Result<ProfileGalleryApiResponse> {
        val request = qf.j_2.i(null, "upload_profile_gallery")

        // The form body is set first, then request.b(null), then the content kind, so the form is
        // not replaced by a serialized body.
        request.d = Bf.k_2(E3.h_2.E(FormDataBuilder(order, altText, 0)))
        request.b(null)
        request.c(Ff.C_2.e)

        val call = Cf.m_2(request, httpClient)
        val result = call.c()

        // A non-success status returns Err with that status and the decoded error; the success
        // type is never decoded.
        if (!Wc.A_2.F(result.g())) {
            val status = result.g().u
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.b().a(
                Wc.y_2.O(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(
                ApiError(status, error)
            )
        }

        val responseType = typeOf<ProfileGalleryApiResponse>()
        val response = result.b().a(
            Wc.y_2.O(ProfileGalleryApiResponse::class, responseType.javaType, responseType)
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

        val request = qf.j_2.i(null, "upload_profile_gallery")


        // Same endpoint as uploadGalleryItem; IceBreakerLambda also carries the raw bytes, with a
        // fixed 5 passed beside order and altText.
        request.d = Bf.k_2(E3.h_2.E(IceBreakerLambda(bytes, order, 5, altText)))
        request.b(null)
        request.c(Ff.C_2.e)

        val call = Cf.m_2(request, httpClient)
        val result = call.c()

        // Error handling matches uploadGalleryItem: the status and decoded ApiError are wrapped in
        // Err.
        if (!Wc.A_2.F(result.g())) {
            val status = result.g().u
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.b().a(
                Wc.y_2.O(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(
                ApiError(status, error)
            )
        }

        val responseType = typeOf<ProfileGalleryApiResponse>()
        val response = result.b().a(
            Wc.y_2.O(ProfileGalleryApiResponse::class, responseType.javaType, responseType)
        ) as ProfileGalleryApiResponse
        return Ok(response)
    }

    /**
     * A null body still sends a request: a placeholder body is set but typed as
     * DeleteProfileGalleryImageRequest.
     */
    suspend fun deleteGalleryItem(
        body: DeleteProfileGalleryImageRequest?
    ): Result<BaseResponse> {
        val request = qf.j_2.i(null, "delete_profile_gallery")

        // Both branches attach the same type info; only the body value differs.
        if (body == null) {
            request.d = Gf.b_2.a
            val bodyType = typeOf<DeleteProfileGalleryImageRequest>()
            request.b(Wc.y_2.O(DeleteProfileGalleryImageRequest::class, bodyType.javaType, bodyType))
        } else {
            request.d = body
            val bodyType = typeOf<DeleteProfileGalleryImageRequest>()
            request.b(Wc.y_2.O(DeleteProfileGalleryImageRequest::class, bodyType.javaType, bodyType))
        }

        // This uses Ff.C_2.f like signOut, not the Ff.C_2.e used by the uploads.
        request.c(Ff.C_2.f)

        val call = Cf.m_2(request, httpClient)
        val result = call.c()
        // Any non-success status returns Err(status, decoded error); otherwise the body is read as
        // BaseResponse.
        if (!Wc.A_2.F(result.g())) {
            val status = result.g().u
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.b().a(
                Wc.y_2.O(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(ApiError(status, error))
        }
        val responseType = typeOf<BaseResponse>()
        val response = result.b().a(
            Wc.y_2.O(BaseResponse::class, responseType.javaType, responseType)
        ) as BaseResponse
        return Ok(response)
    }
}
