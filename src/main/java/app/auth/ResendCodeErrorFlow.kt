/*
 * Turns the loading flag off when account verification's flow completes, whether it succeeded or
 * failed.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class ResendCodeErrorFlow(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        viewModel.setState { copy(showLoading = false) }
    }
}
