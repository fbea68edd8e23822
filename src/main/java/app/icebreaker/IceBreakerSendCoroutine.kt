/*
 * Applies the chosen ice breaker, prompt and order to the view model state through branch 0 of
 * IceBreakerLambda.
 */
package app.icebreaker

import app.dto.IceBreakersDto
import app.dto3.IceBreakerPromptDto

suspend fun sendIceBreaker(
    viewModel: IceBreakerViewModel,
    postParams: IceBreakersDto?,
    photoInfo: IceBreakerPromptDto?,
    orderIndex: Int
) {
    viewModel.reduceState(IceBreakerLambda(orderIndex, postParams, photoInfo))
}
