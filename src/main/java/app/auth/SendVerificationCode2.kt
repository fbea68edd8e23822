package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun VerifyCodeViewModel.sendVerificationCode2() {
    // Errors from the use case are swallowed by the first catch; the later catch only sees
    // failures thrown in onStart.
    resetPasswordCodeRequestUseCase(email)
        .catch { }
        .onStart { 
            handleIntent(UpdateLoading(true))
        }
        .catch {
            handleIntent(UpdateLoading(false))
        }
        .collect { isSuccess ->
            handleIntent(UpdateLoading(false))
            if (isSuccess) {

                handleIntent(UpdateError(VERIFY_SUCCESS))
            } else {

                handleIntent(UpdateError(FAIL_VERIFY))
            }
        }
}
