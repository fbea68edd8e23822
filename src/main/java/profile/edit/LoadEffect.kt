package profile.edit

import app.chat.actions.DispatchLambda
import kotlinx.coroutines.CoroutineScope

internal class LoadEffect(
    private val viewModel: ProfileEditViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Updates the view model before collecting, so the update is applied before any effect
        // arrives.
        viewModel.update(DispatchLambda(viewModel, 16))
        // Collection suspends until the scope is cancelled, so this effect lives as long as its
        // scope.
        FilteredFlow(viewModel.screenResultProvider.state).collect(
            EffectCollector(
                viewModel,
                0
            )
        )
    }
}
