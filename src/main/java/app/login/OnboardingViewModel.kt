package app.login

import app.login3.LoginUseCase
import app.config.Configurations
import app.onboarding2.ProfileRepositoryHolder
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.launch
import yb.x0_2

/**
 * State starts as a default LoginState; the email parameter does not seed it.
 */
internal class OnboardingViewModel(
    val email: String,
    val userLoginUseCase: LoginUseCase,
    val storageRepository: StorageRepository,
    val createNotificationUseCase: ProfileRepositoryHolder,
    val configurations: Configurations,
    val client: x0_2,
) : BaseStore<LoginState, LoginIntent>(LoginState()) {
    init {
        // Both launches run during construction, before any intent is handled.
        launchOnboardingProfile()
        launchTrackHealth()
    }

    /** Seeds the state with the email the screen was opened with (ViewModelLambda kind 1). */
    fun launchOnboardingProfile() = launch { reduceState(ViewModelLambda(this@OnboardingViewModel, 1)) }

    /** Nothing in the tree tells what it tracks; it starts nothing. */
    fun launchTrackHealth() = Unit

    override fun handleIntent(intent: LoginIntent) {
        // Each intent runs in its own coroutine, so intents sent in quick succession may overlap.
        launch { handleIntentCoroutine(intent, this@OnboardingViewModel) }
    }
}
