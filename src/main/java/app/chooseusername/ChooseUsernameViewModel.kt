package app.chooseusername

import app.coroutines.Reference2
import app.ipc.launch
import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import app.store.BaseStore

/**
 * Store for the choose-username screen; checks availability through usernameAvailabilityUseCase
 * and submits through setUsernameUseCase.
 */
public class ChooseUsernameViewModel(
  public val usernameAvailabilityUseCase: StepRepositoryHolder,
  public val setUsernameUseCase: OnboardingPageRepositoryHolder,
) : BaseStore<ChooseUsernameState, PeldaBex>(
  ChooseUsernameState(),
) {
  public var usernameCheckJob: Reference2? = null

  /**
   * Each intent is handled in its own launched coroutine, so several intents can run at once.
   */
  override fun handleIntent(intent: PeldaBex) {
    launch {
      handleActionJob(intent)
    }
  }
}
