/*
 * Resets the view model state through a StateUpdater carrying false.
 */
package app.pronoun

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

// Clears the state flag set by LoadPronounsEffect.
class ErrorEffect(
    private val viewModel: PronounViewModel,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * Neither the collector nor the error is inspected, and the error may be null.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        viewModel.reduceState(StateUpdater(false, 6))
    }
}
