package restriction

import kotlinx.coroutines.flow.FlowCollector

// Applies CopyStateMapper to the view model's state when the request flow starts.
class JoinCheckLambda(
    private val viewModel: JoinAlertViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Runs when the flow starts, before any request result is collected.
        viewModel.updateState(CopyStateMapper(true))
    }
}
