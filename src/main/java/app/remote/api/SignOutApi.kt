package app.remote.api

import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import result.Err
import result.Ok
import result.Result

/**
 * Both results share one error shape: any non-success status becomes Err carrying that status and
 * the decoded ApiError body.
 */
@OptIn(ExperimentalStdlibApi::class)
class SignOutApi(val httpClient: pf.c_2) {
    suspend fun signOut(): Result<BaseResponse> {
        val request = qf.j_2.i(null, "users/sign_out")
        request.c(Ff.C_2.f)
        val call = Cf.m_2(request, httpClient)
        val result = call.c()
        // The error body is decoded only when the status check fails, so a success response is
        // never read as ApiError.
        if (!Wc.A_2.F(result.g())) {
            val status = result.g().u
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.b().a(
                Wc.y_2.O(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(ApiError(status, error))
        }
        // Reached only on success; the body is read once here as BaseResponse.
        val responseType = typeOf<BaseResponse>()
        val response = result.b().a(
            Wc.y_2.O(BaseResponse::class, responseType.javaType, responseType)
        ) as BaseResponse
        return Ok(response)
    }
}
