/*
 * Payload with one nullable showSupportNeeds flag, Serializable so its enclosing envelope can
 * serialize.
 */
package health.dto

import java.io.Serializable

data class SetShowSupportDataResponseDto(
    val showSupportNeeds: Boolean?=null
):Serializable
