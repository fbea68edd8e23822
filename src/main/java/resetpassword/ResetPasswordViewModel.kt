/*
 * Store that turns reset-password intents into state changes and a navigation effect. handleIntent
 * launches a coroutine for each intent. Text and visibility intents copy the state,
 * ClickCreatePassword runs submitReset, and DismissError clears showError. submitReset checks the
 * password length, then collects the use case's flow, raises showLoading around it and either
 * emits OpenLoginScreen or sets showError.
 */
package resetpassword

import kotlinx.coroutines.launch
import app.store.BaseStore
import app.auth.reset.LoginUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.onFailure
import result.onSuccess

internal class ResetPasswordViewModel(private val resetPasswordUseCase: LoginUseCase) :
    BaseStore<CreatePasswordState, ResetPasswordIntent>(CreatePasswordState()) {

    override fun handleIntent(intent: ResetPasswordIntent) {
        launch {
            when (intent) {
                is EnterPassword -> reduceState { state -> state.copy(password = intent.password) }
                is TogglePasswordVisibility -> reduceState { state ->
                    state.copy(isPasswordVisible = !state.isPasswordVisible)
                }

                is ClickCreatePassword -> {
                    // submitReset launches its own coroutine, so this branch returns at once.
                    submitReset(intent.email)
                }

                is DismissError -> reduceState { state -> state.copy(showError = false) }
            }
        }
    }

    private fun submitReset(email: String) {
        launch {
            // The error is cleared first, so a retry with a long-enough password hides the old
            // error. For example, 9 characters sets the flag and 10 clear it.
            reduceState { state -> state.copy(showPasswordError = false) }
            if (state.value.password.length < MIN_PASSWORD_LENGTH) {
                reduceState { state -> state.copy(showPasswordError = true) }
            } else {
                // The password is read from the current state value, so the latest EnterPassword
                // text is the one sent.
                val password = state.value.password
                val verificationResult = resetPasswordUseCase.login(
                    email = email,
                    password = password
                )
                // A thrown flow exception and a failed Result both end in showError, and
                // onCompletion turns loading off in every case.
                verificationResult
                    .onStart { reduceState { state -> state.copy(showLoading = true) } }
                    .onCompletion { reduceState { state -> state.copy(showLoading = false) } }
                    .catch { reduceState { state -> state.copy(showError = true) } }
                    .collect { result ->
                        result
                            .onSuccess { sendEffect(OpenLoginScreen) }
                            .onFailure { reduceState { state -> state.copy(showError = true) } }
                    }
            }
        }
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 10
    }
}
