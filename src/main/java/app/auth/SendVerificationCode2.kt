package app.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun VerifyCodeViewModel.sendVerificationCode2() {
    // An error from the use case becomes a failed result, so loading ends and the failure shows;
    // the later catch only sees failures thrown in onStart.
    resetPasswordCodeRequestUseCase(email)
        .catch { emit(false) }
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
