/*
 * Passes pageId to GetUserProfileUseCase on the holder's repository and emits each Result to the
 * collector through ResultRouterOne.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SupportContentLoader(
    private val holder: UserSupportHolder,
    private val pageId: String,
) {
    /**
     * An upstream Ok(x) reaches the collector as Ok(Ok(x)), and an Err reaches it unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        holder.getSetSupportRepository
            .GetUserProfileUseCase(pageId)
            .onEach(ResultRouterOne(collector)::route)
            .collect()
    }
}
