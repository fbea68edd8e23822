/*
 * Turns forgot-password intents into state changes. Typing stores the address and clears the
 * errors. The send intent runs the reset request, whose flow sets loading on start, clears it on
 * completion and stores any failure text. Only a request that did not fail sends
 * OpenResetCodeVerification.
 */
package app.forgotpassword

import app.auth.reset.PasswordResetHandler
import app.errors.ServerError
import app.store.BaseStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Asks for a password-reset code (POST users/password through [PasswordResetHandler]); on success
 * the screen goes on to verify the code in the password flow.
 */
class ForgotPasswordViewModel(
    val resetPasswordCodeRequestUseCase: PasswordResetHandler,
) : BaseStore<ForgotPasswordState, ForgotPasswordIntent>(ForgotPasswordState()) {

    override fun handleIntent(intent: ForgotPasswordIntent) {
        // Each intent is handled in a new coroutine of the store.
        launch {
            when (intent) {
                is EnterForgotPasswordEmail ->
                    reduceState { copy(email = intent.email, errorMessage = "", showAccountNotExistError = false) }
                is ShowAccountNotExistError -> reduceState { copy(showAccountNotExistError = intent.show) }
                is ClickSendResetCode -> requestResetCode(state.value.email)
                else -> Unit
            }
        }
    }

    private suspend fun requestResetCode(email: String) {
        // catch swallows the error, so collect returns normally either way. This flag is the only
        // record of a failure.
        var failed = false
        resetPasswordCodeRequestUseCase(email)
            .onStart { reduceState { copy(showLoading = true, errorMessage = "") } }
            .onCompletion { reduceState { copy(showLoading = false) } }
            .catch { error ->
                failed = true
                // The handler throws with the Err's text; a server error keeps its message.
                reduceState { copy(errorMessage = (error as? ServerError)?.message ?: error.message ?: "") }
            }
            .collect { }
        // The address is the one read when the send intent arrived, not one typed later.
        if (!failed) sendEffect(OpenResetCodeVerification(email))
    }
}
