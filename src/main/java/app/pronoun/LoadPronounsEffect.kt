package app.pronoun

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

// Sets the state flag that ErrorEffect clears again.
class LoadPronounsEffect(
    private val viewModel: PronounViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Runs when the update flow starts, before any value arrives.
        viewModel.reduceState(StateUpdater(true, 6))
    }
}
