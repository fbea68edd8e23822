/*
 * Wraps a UserVerifyCode under the key user to form a request body.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.VerifyCodeRequest")
data class VerifyCodeRequest(
    val user: UserVerifyCode
)
