/*
 * Serializable list payload with a code, a message, a success flag and ice breakers, which default
 * to empty.
 */
package app.dto

import java.io.Serializable

data class IceBreakersListDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val iceBreakersList: List<IceBreakersDto> = emptyList(),
): Serializable
