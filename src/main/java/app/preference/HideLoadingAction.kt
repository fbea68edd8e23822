/*
 * Runs on completion and clears showLoading, whatever the flow's outcome; the cause and the
 * collector are ignored.
 */
package app.preference

import kotlinx.coroutines.flow.FlowCollector

internal class HideLoadingAction<T>(
    private val viewModel: PreferenceViewModel,
) : suspend (FlowCollector<T>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, cause: Throwable?) {
        viewModel.updateState { it.copy(showLoading = false) }
    }
}
