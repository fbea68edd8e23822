/*
 * Runs before the upstream flow is collected and sets showLoading; it emits nothing, so the
 * collector is unused.
 */
package app.preference

import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingAction<T>(
    private val viewModel: PreferenceViewModel,
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        viewModel.updateState { it.copy(showLoading = true) }
    }
}
