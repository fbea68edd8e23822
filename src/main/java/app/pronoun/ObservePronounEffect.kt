/*
 * Builds a flow from a CountryLoader over getPronounUseCase, chains it through Jh calls with a
 * DensityHolder and a LoadPronounsErrorEffect, and collects it.
 */
package app.pronoun

import app.account2.RetryOptions as AuthRetryPolicy
import app.onboarding2.CountryLoader
import kotlinx.coroutines.CoroutineScope

// Collects the flow of getPronounUseCase into the view model's state.
class ObservePronounEffect(
    private val viewModel: PronounViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        val countryLoader = CountryLoader(viewModel.getPronounUseCase)
        val builder = Jh.s0_2(countryLoader)
        val buffer = Jh.C_2(builder, AuthRetryPolicy(3, 15, null))
        val combiner = Jh.A_2(DensityHolder(null, viewModel), buffer)
        val catcher = Jh.y_2(combiner, LoadPronounsErrorEffect(null, viewModel))
        // Passes kind 0, while UpdatePronounEffect passes kind 1 plus the pronoun.
        catcher.collect(RefreshPronounsContinuation(viewModel, 0))
    }
}
