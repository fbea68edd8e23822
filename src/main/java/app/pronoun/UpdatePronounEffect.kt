/*
 * Builds a flow from an UpdateAvatarFlow over updateUserPronounUseCase and the pronoun, chains it
 * through Jh calls with LoadPronounsEffect and ErrorEffect, and collects it.
 */
package app.pronoun

import app.account2.RetryOptions as ServiceFailure
import app.profile.update.UpdateAvatarFlow
import kotlinx.coroutines.CoroutineScope

// Sends the chosen pronoun through updateUserPronounUseCase and collects the result.
class UpdatePronounEffect(
    private val viewModel: PronounViewModel,
    private val pronoun: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.updateUserPronounUseCase
        val pronoun = pronoun
        val avatar = UpdateAvatarFlow(useCase, pronoun)
        val builder = Jh.s0_2(avatar)
        val buffer = Jh.C_2(builder, ServiceFailure(3, 27, null))
        // LoadPronounsEffect sets the StateUpdater index 6 flag to true, and ErrorEffect sets it
        // back to false.
        val combiner = Jh.A_2(LoadPronounsEffect(viewModel), buffer)
        val catcher = Jh.y_2(combiner, ErrorEffect(viewModel))
        // Passes kind 1 and the submitted pronoun, while ObservePronounEffect passes kind 0.
        catcher.collect(RefreshPronounsContinuation(viewModel, 1, pronoun))
    }
}
