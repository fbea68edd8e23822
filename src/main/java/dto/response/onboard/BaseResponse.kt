/*
 * Optional code, message and success envelope, encoded and decoded by BaseResponseSerializer.
 */
package dto.response.onboard

import kotlinx.serialization.Serializable

@Serializable(with = BaseResponseSerializer::class)
data class BaseResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
)
