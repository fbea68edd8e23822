/*
 * Turns the loading flag off when the reset or e-mail code check completes, with or without an
 * error.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class ResetCodeErrorFlow(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        viewModel.setState { copy(showLoading = false) }
    }
}
