/*
 * Serializable payload with a code, a message, a success flag and a prompt list that defaults to
 * empty.
 */
package app.dto

import app.dto3.IceBreakerPromptDto
import java.io.Serializable

data class IceBreakerEditDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val iceBreakerPromptList: List<IceBreakerPromptDto> = emptyList(),
): Serializable
