package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun VerifyCodeViewModel.verifyCodeAction() {
    // True when the code is not exactly six characters; it sets the button state and skips
    // verification.
    val code = state.value.code.length != 6

    handleIntent(
        UpdateLoginButtonState(code)
    )

    if (!code) {
        // toInt runs before the flow exists, so non-digit input throws outside both catch
        // operators.
        resetPasswordCodeVerifyUseCase(
            state.value.code.toInt(),
            email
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
