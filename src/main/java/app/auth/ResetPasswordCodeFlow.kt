package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.Err

class ResetPasswordCodeFlow(private val viewModel: VerifyCodeViewModel, private val email: String) {
    suspend operator fun invoke() {
        // the code must be exactly six digits long
        val showError = viewModel.state.value.code.length != 6 || viewModel.state.value.code.toIntOrNull() == null
        viewModel.setState { copy(showCodeError = showError) }
        if (!showError) {
            // The e-mail change confirms its code with the new address (PUT update_email), as the
            // first commit called it; the password flow verifies the reset code.
            (if (viewModel.isEmailFlow) viewModel.updateEmailVerificationUseCase(email, viewModel.state.value.code)
            else viewModel.resetPasswordCodeVerifyUserCase(email, viewModel.state.value.code.toInt()))
                .catch { viewModel.reduceState(StateReducerLambda(Err(it), if (viewModel.isEmailFlow) 2 else 1)) }
                .onStart { ResetCodeLoadingFlow(viewModel)(this) }
                .onCompletion { ResetCodeErrorFlow(viewModel)(this, it) }
                .collect { result ->
                    viewModel.sendEvent(OpenCreatePasswordScreen)
                }
        }
    }
}
