/*
 * Holds the registration form's state and turns user intents into state updates, navigation
 * effects and a registration call. Construction launches a coroutine that seeds state with the
 * given email. Field and toggle intents reduce state directly. Create-account runs its checks in a
 * fixed order: email format, password length, password match, then terms. It stops at the first
 * failure, and only when every check passes does it collect the registration use case's flow.
 */
package app.login2

import android.text.TextUtils
import android.util.Patterns
import app.auth.flow.FlagCopier
import app.auth.flow.SuspendRouter
import app.chat.compose.CheckState
import app.imagepicker.events.ChatStateMappers
import app.network.retryFlow
import app.onboarding2.ProfileOnboardUseCase
import app.store.BaseStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginViewModel(
    val email: String,
    private val doRegisterUserUseCase: ProfileOnboardUseCase
) : BaseStore<RegistrationState, RegistrationIntent>(
    initialState = RegistrationState()
) {

    /**
     * Seeding is launched, so the constructor's email reaches state through reduceState rather
     * than through initialState.
     */
    init {
        launch {
            RegistrationEffectCollector(this@LoginViewModel)
        }
    }

    /** Seeds the form with the email the screen was opened with (the log-in screen's, on create account). */
    private suspend fun RegistrationEffectCollector(viewModel: LoginViewModel) =
        viewModel.reduceState(EnterState(EnterEmail(viewModel.email), 0))

    /**
     * Every intent launches a coroutine. Field edits and visibility toggles pass the intent itself
     * to EnterState with a distinct index, while checkbox and navigation intents reduce a
     * ChatStateMappers built from a fixed code.
     */
    override fun handleIntent(intent: RegistrationIntent) {
        launch {
            when (intent) {
                is EnterEmail -> reduceState(EnterState(intent, 0))
                is EnterPassword -> reduceState(EnterState(intent, 1))
                is ShowPassword -> reduceState(EnterState(intent, 2))
                is EnterConfirmPassword -> reduceState(EnterState(intent, 3))
                is ShowConfirmPassword -> reduceState(EnterState(intent, 4))
                is SelectTermsCondition -> reduceState(ChatStateMappers(16))
                is SelectReceiveEmail -> reduceState(ChatStateMappers(17))
                is ShowAlreadyRegistered -> reduceState(ChatStateMappers(18))
                is ClickLoginAccount -> {
                    reduceState(ChatStateMappers(19))
                    // The effect reads the email from state after the reduction above, so it
                    // carries the email held in state at this point rather than the constructor's
                    // value.
                    emitEffect(OpenLoginScreen(state.value.email))
                }

                is ClickCreateAccount -> {
                    // Validation and registration run in their own coroutine on the view model's scope
                    this@LoginViewModel.launch {
                        reduceState(ChatStateMappers(20))

                        // An empty email, or one not matching Android's EMAIL_ADDRESS pattern such
                        // as "user@", stops here before any other check runs.
                        if (TextUtils.isEmpty(state.value.email)
                            || !Patterns.EMAIL_ADDRESS.matcher(state.value.email).matches()) {
                            reduceState(ChatStateMappers(21))
                            return@launch
                        }

                        // Ten characters is the minimum: a 9-character password is rejected and a
                        // 10-character one passes.
                        if (state.value.password.length < 10) {
                            reduceState(ChatStateMappers(22))
                            return@launch
                        }

                        // This is an exact string comparison, so a difference in case or a
                        // trailing space fails.
                        if (state.value.confirmPassword != state.value.password) {
                            reduceState(ChatStateMappers(23))
                            return@launch
                        }

                        // Both an unchecked box and one already in error block registration; any
                        // other check state lets it proceed.
                        if (state.value.termsConditionCheckedState == CheckState.UNCHECKED
                            || state.value.termsConditionCheckedState == CheckState.ERROR) {
                            reduceState(ChatStateMappers(24))
                            return@launch
                        }

                        // This is reached only when all four checks pass. Only the email is passed
                        // to the use case, and each value the flow emits is handed to
                        // SuspendRouter.
                        doRegisterUserUseCase(email = state.value.email)
                            .retryFlow()
                            .onStart {
                                // This runs before the first value is collected and uses the same
                                // second argument, 12, that the catch branch below uses with
                                // false.
                                reduceState(FlagCopier(true, 12))
                            }
                            .catch {
                                reduceState(FlagCopier(false, 12))
                            }
                            .collect(SuspendRouter(this@LoginViewModel, 10))
                    }
                }
            }
        }
    }
}
