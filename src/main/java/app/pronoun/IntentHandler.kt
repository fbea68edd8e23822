package app.pronoun

import app.ipc.CoroutineLauncher
import app.selection.ClearSelection

// Turns a screen intent into a state change or a pronoun update.
class IntentHandler(
    private val label: EmptyState,
    private val viewModel: PronounViewModel,
) {
    /**
     * Each intent is handled in its own coroutine launched by handleIntent, so two intents may run
     * their updates in any order.
     */
    suspend operator fun invoke() {
        when (label) {
            is Interest -> viewModel.reduceState(StateReducer(label, 0))
            is LoadedState -> {
                // An empty query resets the selection through ClearSelection instead of filtering
                // on an empty string.
                if (label.query.isEmpty()) viewModel.reduceState(ClearSelection(22))
                else viewModel.reduceState(StateReducer(label, 1))
            }
            is ToggleExpanded -> viewModel.reduceState(StateReducer(label, 2))
            is IceBreakersViewModel -> viewModel.reduceState(StateReducer(label, 3))
            is Exclude -> viewModel.reduceState(StateReducer(label, 4))
            is Reset -> viewModel.reduceState(StateReducer(label, 5))
            is ClearLabel -> {
                val path = label.pronoun
                // The update runs in a new coroutine, so this handler returns before the pronoun
                // is saved.
                CoroutineLauncher.launch(viewModel) { UpdatePronounEffect(viewModel, path).invoke(this) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
