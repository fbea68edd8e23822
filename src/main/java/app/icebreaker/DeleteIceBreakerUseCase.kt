/*
 * Runs IceBreakerDetailCoroutine inside a cold flow and re-emits each of its results. An Ok is
 * wrapped in one more Ok; an Err or a null goes out unchanged.
 */
package app.icebreaker

import app.account2.IceBreakerDetailCoroutine
import app.account2.IceBreakerRepository
import app.dto.IceBreakerEditDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Ok
import result.Result

/**
 * Removes the profile's answer to one ice-breaker prompt (remove_prompt), as the edit-profile
 * screen's delete action calls it: `deleteIceBreakerUseCase(promptId)`. A success is handed on
 * wrapped in a second Ok, as IceBreakerRepository.addIceBreaker does (ActionLambda kind 12 unwraps it).
 */
class DeleteIceBreakerUseCase(private val iceBreakerRepository: IceBreakerRepository) {
    /**
     * Nothing is requested until the flow is collected, and each collection makes the call again.
     */
    operator fun invoke(promptId: Int): Flow<Result<*>?> =
        flow {
            // For example, Ok(dto) is emitted as Ok(Ok(dto)).
            IceBreakerDetailCoroutine(iceBreakerRepository, promptId)(FlowCollector<Result<IceBreakerEditDto>?> { result ->
                emit(if (result is Ok<*>) Ok(result) else result)
            })
        }
}
