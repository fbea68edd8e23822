package app.onboarding3

import app.auth.flow.SuspendRouter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun ResetPasswordViewModel.resetPasswordEffect(email: String) {
    // Clearing the validation first means an earlier Invalid result does not linger after a retry.
    reduceState { copy(passwordValidation = PasswordValidation.None) }
    // Passwords shorter than 10 characters are rejected locally and never reach the use case.
    if (state.value.password.length < 10) {
        reduceState { copy(passwordValidation = PasswordValidation.Invalid) }
    } else {
        resetPasswordUseCase.login(
            email = email,
            password = state.value.password
        )
            .onStart { reduceState { copy(resetPasswordSuccess = true) } }
            .catch { reduceState { copy(resetPasswordSuccess = false) } }
            .collect(SuspendRouter(this))
    }
}
