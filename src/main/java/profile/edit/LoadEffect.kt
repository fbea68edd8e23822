/*
 * When launched, first updates state through DispatchLambda(viewModel, 16), then collects the
 * non-null values of the screen result provider's result flow into an EffectCollector built with
 * index 0.
 */
package profile.edit

import app.chat.actions.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class LoadEffect(
    private val viewModel: ProfileEditViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(DispatchLambda(viewModel, 16))
        // collect suspends for as long as the result flow stays active, so the state update above
        // always runs before any result is handled.
        viewModel.screenResultProvider.result.filterNotNull().collect(
            EffectCollector(
                viewModel,
                0
            )
        )
    }
}
