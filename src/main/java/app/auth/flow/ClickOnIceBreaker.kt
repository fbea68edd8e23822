/*
 * Intent that carries the tapped ice breaker item to the view model.
 */
package app.auth.flow

import app.dto.IceBreakersDto

data class ClickOnIceBreaker(
    val iceBreakersDto: IceBreakersDto
) : IceBreakersIntent()
