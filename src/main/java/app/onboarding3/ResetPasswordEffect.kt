package app.onboarding3

import app.auth.flow.SuspendRouter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun ResetPasswordViewModel.resetPasswordEffect(email: String) {
    // Clearing the password error first means an earlier rejection does not linger after a retry.
    reduceState { copy(showPasswordError = false) }
    // Passwords shorter than 10 characters are rejected locally and never reach the use case.
    if (state.value.password.length < 10) {
        reduceState { copy(showPasswordError = true) }
    } else {
        resetPasswordUseCase.login(
            email = email,
            password = state.value.password
        )
            .onStart { reduceState { copy(showLoading = true) } }
            .catch { error -> reduceState { copy(showLoading = false, showError = true, errorMsg = error.message) } }
            .collect(SuspendRouter(this, 25))
    }
}
