/*
 * Passes pageId to GetUserInterestsUseCase on the holder's repository and emits each Result to the
 * collector through ResultRouterTwo.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SupportContentSaver(
    private val holder: ChatSupportHolder,
    private val pageId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Nothing runs until collect(), which suspends until the repository flow completes.
        holder.getSetSupportRepository
            .GetUserInterestsUseCase(pageId)
            .onEach(ResultRouterTwo(collector)::route)
            .collect()
    }
}
