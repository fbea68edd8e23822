/*
 * Serializable ice breaker entry with an optional id and prompt text.
 */
package app.dto

import java.io.Serializable

data class IceBreakersDto(
    val id: Int? = null,
    val prompt: String? = null
):Serializable
