package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun VerifyCodeViewModel.verifyCodeAction() {
    // True when the code is not exactly six digits; it sets the button state and skips
    // verification.
    val code = state.value.code.length != 6 || state.value.code.toIntOrNull() == null

    handleIntent(
        UpdateLoginButtonState(code)
    )

    if (!code) {
        resetPasswordCodeVerifyUserCase(
            email,
            state.value.code.toInt()
        )
            .onStart {
                handleIntent(
                    UpdateLoading(true)
                )
            }
            .catch {
                handleIntent(
                    UpdateLoading(false)
                )
            }
            .collect {
                handleIntent(
                    UpdateVerifyResult(true)
                )
            }
    }
}
