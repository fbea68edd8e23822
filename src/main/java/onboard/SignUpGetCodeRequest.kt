/*
 * Wraps a GetCode value so that it serializes nested under the user key.
 */
package onboard

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SignUpGetCodeRequest")
data class SignUpGetCodeRequest(
    @SerialName("user")
    val user: GetCode,
)
