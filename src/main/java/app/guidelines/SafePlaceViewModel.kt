/*
 * Turns guideline screen actions into state changes and a navigation effect. A toggle action flips
 * the checkbox. The "let's go" action either marks the box as ERROR or calls the flag use case
 * with true. Each value that the flag call emits starts a login with the stored e-mail and
 * password. Both flows show the spinner while they run, and guidelineError is reset to null before
 * each attempt.
 */
package app.guidelines

import app.login3.LoginUseCase
import app.store.BaseStore
import app.onboarding2.FlagRepositoryHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.chat.compose.CheckState
import app.network.ApiClient
import app.storage.StorageRepository

class SafePlaceViewModel(
    private val communityGuidelineUseCase: FlagRepositoryHolder,
    private val userLoginUseCase: LoginUseCase,
    private val storageRepository: StorageRepository,
    private val client: ApiClient
) : BaseStore<SafePlaceState, GuidelineAction>(SafePlaceState()) {


    /**
     * Each action is handled inside a coroutine from launch, so the caller returns before any
     * state change.
     */
    override fun handleIntent(intent: GuidelineAction) {
        launch {
            when (intent) {
                is GuidelineAction.AcceptGuidelines -> {
                    // CHECKED becomes UNCHECKED, and both UNCHECKED and ERROR become CHECKED, so
                    // one tap clears the error mark.
                    reduceState { copy(communityGuidelineStatus = if (communityGuidelineStatus == CheckState.CHECKED) CheckState.UNCHECKED else CheckState.CHECKED) }
                }

                is GuidelineAction.ClickLetsGo -> {
                    this@SafePlaceViewModel.launch {
                        // Clearing first means an old message never stays visible during a new
                        // attempt.
                        reduceState { copy(guidelineError = null) }
                        // Submit only when the guideline status is neither unchecked nor failed
                        if (state.value.communityGuidelineStatus != CheckState.UNCHECKED && state.value.communityGuidelineStatus != CheckState.ERROR) {
                            // An error from the flag call is dropped by the empty catch, so no
                            // login starts and onCompletion still hides the spinner.
                            communityGuidelineUseCase(true)
                                .catch { }
                                .onStart {
                                    // Each value the flag flow emits triggers one loginUser call,
                                    // so two emissions start two logins.
                                    reduceState { copy(showLoading = true) }
                                }
                                .onCompletion {
                                    reduceState { copy(showLoading = false) }
                                }
                                .collect { loginUser() }
                        } else {
                            // Pressing with the box unchecked sets ERROR, and the next toggle
                            // turns it into CHECKED.
                            reduceState { copy(communityGuidelineStatus = CheckState.ERROR) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Login uses the stored e-mail and password; each emitted result sends OpenHomeScreen.
     */
    fun loginUser() {
        // launch returns at once, so the collect above does not wait for the login to finish.
        launch {
            reduceState { copy(guidelineError = null) }
            // Credentials are read from storage at call time and are not kept in state.
            userLoginUseCase.login(
                storageRepository.readEmail(),
                storageRepository.readPassword()
            )
                .onStart {
                    reduceState { copy(showLoading = true) }
                }
                .onCompletion {
                    // onCompletion fires on a normal end, on an error or on cancellation, so the
                    // spinner is hidden in each case.
                    reduceState { copy(showLoading = false) }
                }
                .collect { sendEffect(OpenHomeScreen) }
        }
    }
}
