package restriction

import kotlinx.coroutines.flow.FlowCollector

// Applies CopyStateMapper to the view model's state when the request flow ends.
class JoinErrorLambda(
    private val viewModel: JoinAlertViewModel,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable?) {
        // Runs when the flow ends, and the throwable is not inspected.
        viewModel.updateState(CopyStateMapper(false))
    }
}
