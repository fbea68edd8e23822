/*
 * Payload holding one optional support-needs flag, null unless the input gives one.
 */
package app.dto.support

import kotlinx.serialization.Serializable

@Serializable(with = SetShowSupportDataResponseSerializer::class)
data class SetShowSupportDataResponse(
    val showSupportNeeds: Boolean? = null
)
