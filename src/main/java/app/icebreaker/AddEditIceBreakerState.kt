/*
 * Immutable editor state; every field has a default, so the no-argument constructor gives an
 * empty, non-loading state with no error.
 */
package app.icebreaker

import app.dto.IceBreakersDto
import app.dto3.IceBreakerPromptDto

data class AddEditIceBreakerState(
		val isLoading: Boolean = false,
		val enteredText: String = "",
		val iceBreakersDto: IceBreakersDto? = null,
		val iceBreakerPromptDto: IceBreakerPromptDto? = null,
		val showPromptTypeError: Boolean = false,
		val showPromptErrorMessage: String? = null,
		val order: Int = 0
)
