package app.pronoun

import app.ipc.CoroutineLauncher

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
            is AddSelectPronoun -> viewModel.reduceState(StateReducer(label, 0))
            is EnterSearch -> {
                // An empty query shows every pronoun again instead of filtering on an empty
                // string.
                if (label.search.isEmpty()) viewModel.reduceState(StateReducer(label, 6))
                else viewModel.reduceState(StateReducer(label, 1))
            }
            is ExpandOrCollapse -> viewModel.reduceState(StateReducer(label, 2))
            is OverFlowing -> viewModel.reduceState(StateReducer(label, 3))
            is RemoveSelectPronoun -> viewModel.reduceState(StateReducer(label, 4))
            is RowCount -> viewModel.reduceState(StateReducer(label, 5))
            is SetPronoun -> {
                val path = label.pronoun
                // The update runs in a new coroutine, so this handler returns before the pronoun
                // is saved.
                CoroutineLauncher.launch(viewModel) { UpdatePronounEffect(viewModel, path).invoke(this) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
