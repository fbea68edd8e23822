/*
 * Response envelope with an optional code, message, success flag and nested support-needs payload,
 * all defaulting to null.
 */
package app.dto.support

import kotlinx.serialization.Serializable

@Serializable(with = SetShowSupportApiResponseSerializer::class)
data class SetShowSupportApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val setShowSupportDataResponse: SetShowSupportDataResponse? = null,
)
