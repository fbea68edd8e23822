/*
 * Checks the typed code locally, then asks verifyCodeUseCase to confirm it with the view model's
 * email, password and new-account flag. Loading turns on at start and off at completion, a caught
 * error goes to reduceState as Err with 0, and each emitted value sends OpenCreatePasswordScreen.
 */
package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.Err

class VerifyAccountCodeFlow(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke() {
        // the code must be exactly six characters long
        val showError = viewModel.state.value.code.length != 6 || viewModel.state.value.code.toIntOrNull() == null
        // The flag is written before the call, so a valid code also clears an error left from an
        // earlier attempt.
        viewModel.setState { copy(showCodeError = showError) }
        if (!showError) {
            // A code "012345" passes the check and is sent as the number 12345, while "12a456"
            // only shows the error.
            viewModel.verifyCodeUseCase(
                email         = viewModel.email,
                password      = viewModel.password,
                code          = viewModel.state.value.code.toInt(),
                isNewEmail    = viewModel.isNewAccount
            )
                .catch { viewModel.reduceState(StateReducerLambda(Err(it), 0)) }
                .onStart { ResendCodeLoadingFlow(viewModel)(this) }
                .onCompletion { ResendCodeErrorFlow(viewModel)(this, it) }
                .collect { viewModel.sendEvent(OpenCreatePasswordScreen) }
        }
    }
}
