/*
 * Turns the loading flag on as account verification's flow starts, before any value arrives.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class ResendCodeLoadingFlow(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.setState { copy(showLoading = true) }
    }
}
