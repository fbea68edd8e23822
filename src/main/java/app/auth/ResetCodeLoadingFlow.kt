/*
 * Turns the loading flag on as the reset or e-mail code check's flow starts.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class ResetCodeLoadingFlow(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.setState { copy(showLoading = true) }
    }
}
