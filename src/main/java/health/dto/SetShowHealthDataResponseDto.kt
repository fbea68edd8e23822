/*
 * Payload with one nullable showHealth flag, Serializable so its enclosing envelope can serialize.
 */
package health.dto

import java.io.Serializable

data class SetShowHealthDataResponseDto(
    val showHealth: Boolean? = null
):Serializable
