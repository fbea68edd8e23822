/*
 * Effect carrying the clicked ice breaker, sent by handleIntent for ClickOnIceBreaker.
 */
package app.auth.flow

import app.dto.IceBreakersDto

data class OpenEditAddIceBreakerScreen(
    val iceBreakersDto: IceBreakersDto
): IceBreakersEffect()
