/*
 * Wraps a shared Ktor HttpClient to send onboarding and account requests, one suspend method per
 * endpoint. Each method builds a GET, POST or PUT, attaches the given request object or a
 * multipart form as the body, then checks whether the status is in the 2xx range. Each method then
 * reads the response body as that endpoint's response type on success, or as an error body on
 * failure, and wraps it in a Result. No state is held beyond the client, so calls can be made in
 * any order.
 */
package app.remote.api

import app.remote.core.ApiError
import dto.response.account.GetPronounsResponse
import dto.response.onboard.BaseResponse
import dto.response.onboard.CreateProfileResponse
import dto.response.onboard.SetIAMApiResponse
import dto.response.onboard.VerifyCodeResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import onboard.AlertRequest
import onboard.CommunityGuidelineRequest
import onboard.CreateNotificationRequest
import onboard.CreateProfileRequest
import onboard.SetIAMOnlyRequest
import onboard.SetIAMRequest as SetIamRequest
import onboard.SetIAMShowOnlyRequest as SetIamShowOnlyRequest
import onboard.SetZenlaTixRequest
import onboard.SetUsernameRequest
import onboard.SignUpGetCodeRequest
import onboard.UsernameAvailabilityRequest
import onboard.VerifyCodeRequest
import result.Err
import result.Ok
import result.Result

/**
 * Onboarding and account endpoints. Each call returns [Ok] with the parsed body on a
 * successful status, or [Err] with the status code and the parsed error body otherwise.
 */
class UserApi(@JvmField val httpClient: HttpClient) {
    /**
     * Posts the availability query to a relative path, so the final address depends on the
     * defaults carried by httpClient; the verdict comes back inside BaseResponse rather than as a
     * thrown error.
     */
    suspend fun checkUsernameAvailability(body: UsernameAvailabilityRequest?): Result<BaseResponse> {
        val response = httpClient.post("username_availability") {
            setBody(body)
        }

        // isSuccess holds only for 200 through 299, so redirects and client or server errors all
        // fall to the Err branch.
        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            // The status code is read before the body so the Err keeps it beside the parsed error;
            // a 409 reply, for example, yields Err(ApiError(status = 409, error = the parsed
            // body)).
            val status = response.status.value
            // The failure body is parsed as ApiError<Unit> and then nested inside a second
            // ApiError, so callers reach the server's fields through error.
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Records agreement to the community guidelines by posting the request and returning the plain
     * BaseResponse.
     */
    suspend fun acceptCommunityGuidelines(body: CommunityGuidelineRequest?): Result<BaseResponse> {
        val response = httpClient.post("community_guidelines_agreement") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Sends a push notification token to the backend; the same success and failure split as the
     * other calls applies.
     */
    suspend fun createPushNotificationToken(body: CreateNotificationRequest?): Result<BaseResponse> {
        val response = httpClient.post("create_push_notification_token") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Uses the v2 create_profile path and, unlike most calls here, parses success into
     * CreateProfileResponse.
     */
    suspend fun createProfile(body: CreateProfileRequest?): Result<CreateProfileResponse> {
        val response = httpClient.post("v2/create_profile") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: CreateProfileResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Starts sign-up by posting to v2/users with the same request type that resendVerificationCode
     * sends.
     */
    suspend fun createUser(body: SignUpGetCodeRequest?): Result<BaseResponse> {
        val response = httpClient.post("v2/users") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Builds its address itself instead of relying on the relative path used by the other methods,
     * and sends no request body.
     */
    suspend fun getPronouns(): Result<GetPronounsResponse> {
        val response = httpClient.get {
            // The base URL comes from the welnetix.backend system property when set, else from the
            // fixed fallback, so tests or builds can redirect this one request by setting that
            // property.
            url.takeFrom(System.getProperty("welnetix.backend") ?: "https://public-assets.example/")
            // Applied after the base so only the path is replaced; reversing the two steps would
            // let takeFrom overwrite this path.
            url("/pronouns.json")
            // Adds a No-Authentication header whose value is an empty string; only its presence is
            // set here.
            header("No-Authentication", "")
        }

        // A failed fetch is parsed with the same error shape as the backend calls, so a plain-file
        // host must reply in that shape or parsing fails.
        return if (response.status.isSuccess()) {
            val result: GetPronounsResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Reuses SignUpGetCodeRequest so the same sign-up details can request a fresh code from
     * v2/resend_verification_code.
     */
    suspend fun resendVerificationCode(body: SignUpGetCodeRequest?): Result<BaseResponse> {
        val response = httpClient.post("v2/resend_verification_code") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * setIAm, setIAmOnly and setIAmShowOnly all PUT to set_i_am and differ only in body type and
     * in how success is parsed; this one returns BaseResponse.
     */
    suspend fun setIAm(body: SetIamRequest?): Result<BaseResponse> {
        val response = httpClient.put("set_i_am") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Same endpoint as setIAm, but success is parsed as SetIAMApiResponse.
     */
    suspend fun setIAmOnly(body: SetIAMOnlyRequest?): Result<SetIAMApiResponse> {
        val response = httpClient.put("set_i_am") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: SetIAMApiResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Same endpoint and success type as setIAmOnly, with a SetIamShowOnlyRequest body.
     */
    suspend fun setIAmShowOnly(body: SetIamShowOnlyRequest?): Result<SetIAMApiResponse> {
        val response = httpClient.put("set_i_am") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: SetIAMApiResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Posts the join alert preference and returns BaseResponse.
     */
    suspend fun setJoinAlert(body: AlertRequest?): Result<BaseResponse> {
        val response = httpClient.post("set_join_alert") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Sends the image as multipart form data under the part name file rather than as a serialized
     * request object.
     */
    suspend fun setProfilePicture(file: ByteArray): Result<BaseResponse> {
        val response = httpClient.put("set_profile_picture") {
            setBody(MultiPartFormDataContent(formData {
                // An empty array adds no part at all, yet the PUT is still sent with an empty
                // form, so the server sees a request without a file.
                file.takeIf { it.isNotEmpty() }?.let {
                    append("file", it, Headers.build {
                        // The filename is fixed, so every upload is labelled profile-photo.jpeg
                        // whatever bytes it holds.
                        append(HttpHeaders.ContentDisposition, "filename=\"profile-photo.jpeg\"")
                    })
                }
            }))
        }

        // Success and failure are handled as in the JSON calls, even though the request was
        // multipart.
        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Sends SetZenlaTixRequest by PUT to set_spoon_status and returns BaseResponse.
     */
    suspend fun setZenlaTix(body: SetZenlaTixRequest?): Result<BaseResponse> {
        val response = httpClient.put("set_spoon_status") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Sets the username by PUT; checkUsernameAvailability is a separate call and is not made here.
     */
    suspend fun setUsername(body: SetUsernameRequest?): Result<BaseResponse> {
        val response = httpClient.put("set_username") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: BaseResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }

    /**
     * Checks the emailed code against v2/verify_email and parses success into VerifyCodeResponse,
     * the only call here returning that type.
     */
    suspend fun verifyEmail(body: VerifyCodeRequest?): Result<VerifyCodeResponse> {
        val response = httpClient.post("v2/verify_email") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val result: VerifyCodeResponse = response.body()
            Ok(result)
        } else {
            val status = response.status.value
            val result: ApiError<Unit> = response.body()
            Err(
                ApiError(
                    status = status,
                    error = result,
                )
            )
        }
    }
}
