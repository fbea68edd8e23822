/*
 * Registers listeners on the view model's action cable use case, then suspends on the given scope.
 * The filter ids are flattened and passed with the selected ids, together with three callbacks
 * built from the view model, the scope and onDone.
 */
package app.search

import app.chat.actions.ActionLambda
import app.chat.actions.DispatchLambda2
import app.flow.ChannelFlowHolder
import app.listeners.ViewModelCallback
import app.shared.util.InitTask
import app.shared.util.awaitCloseOrRun

public final class ApplyFiltersTask(private val viewModel: SearchViewModel,
        private val filterIds: List<List<Int>>,
        private val selectedIds: List<Int>,
        private val onDone: (Int?) -> Unit) {
    public suspend fun run(scope: ChannelFlowHolder): Unit {
        val uc = viewModel.actionCableUseCase
        // Nested filter lists collapse into one array in their order, so [[1,2],[3]] becomes
        // [1,2,3]; duplicates are kept.
        val ids = filterIds.flatten().toIntArray()
        val rawCallback = DispatchLambda2(viewModel, scope, onDone, 8)
        val background = ViewModelCallback(viewModel, 3)
        val onResponse = ActionLambda(viewModel, 24, scope)
        uc.setupListeners(ids, selectedIds, false, rawCallback, null, null, null, null, null, background, null, null, onResponse, 3572)
        // Runs after setupListeners, so the wait starts only once the listeners are in place.
        awaitCloseOrRun(scope, InitTask(15))
    }
}
