/*
 * Effect that carries a list of ice breaker prompt DTOs.
 */
package app.icebreaker

import app.dto3.IceBreakerPromptDto

data class GoBack(val iceBreakerPromptDtoList: List<IceBreakerPromptDto>): Effect()
