/*
 * Store for the code-verification screen, where handleIntent runs each VerifyAction in its own
 * launched coroutine. Verify clicks run ResetPasswordCodeFlow when isPasswordFlow or isEmailFlow
 * is set, and VerifyAccountCodeFlow otherwise. Those flows read state, flags and use cases back
 * from this object and report through setState, reduceState and sendEvent. Resend clicks collect
 * the chosen request flow for the stored email and ignore its values.
 */
package app.auth

import app.auth.reset.PasswordResetHandler
import app.auth.reset.PasswordResetRequester
import app.email.EmailRepositories
import app.email.UpdateEmailRepositories
import app.onboarding2.GenderOnboardUseCase
import app.onboarding2.SettingsRepositoryHolder
import app.store.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VerifyCodeViewModel (
    val email: String,
    val password: String,
    val isNewAccount: Boolean,
    val verifyCodeUseCase: SettingsRepositoryHolder,
    val resetPasswordCodeVerifyUserCase: PasswordResetRequester,
    val resendVerifyCodeUserCase: GenderOnboardUseCase,
    val resetPasswordCodeRequestUseCase: PasswordResetHandler,
    val updateEmailVerificationUseCase: EmailRepositories,
    val updateUserEmailUseCase: UpdateEmailRepositories,
    val isPasswordFlow: Boolean = false,
    val isEmailFlow: Boolean = false,
    ) : BaseStore<VerifyCodeState, VerifyAction>(
        VerifyCodeState()
        ){
    override fun handleIntent(intent: VerifyAction) {
        launch {
            when(intent){
                ClickVerifyAccount -> {
                    // isPasswordFlow is checked first, so if both flags are true
                    // ResetPasswordCodeFlow still runs, and inside it isEmailFlow selects the
                    // update-email verification.
                    if (isPasswordFlow)
                        ResetPasswordCodeFlow(this@VerifyCodeViewModel, email)()
                    else if (isEmailFlow)
                        ResetPasswordCodeFlow(this@VerifyCodeViewModel, email)()
                    else
                        VerifyAccountCodeFlow(this@VerifyCodeViewModel)()

                }
                is EnterCode -> setState { copy(code = intent.code) }
                is ShowHelp -> setState { copy(showHelp = intent.show) }
                ClickSendCodeAgain -> {
                    // Only isPasswordFlow changes the resend path; the e-mail flow resends through
                    // resendVerifyCodeUserCase like a new account does.
                    if(isPasswordFlow)
                        resetPasswordCodeRequestUseCase(email).collect()
                    else
                        resendVerifyCodeUserCase(email).collect()
                }

            }
        }

    }

}
