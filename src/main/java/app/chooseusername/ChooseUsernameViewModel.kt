/*
 * Keeps the username screen's state in a BaseStore and hands each incoming PeldaBex intent to
 * handleActionJob in its own coroutine.
 */
package app.chooseusername

import kotlinx.coroutines.Job as Reference2
import kotlinx.coroutines.launch
import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import app.store.BaseStore
import app.chooseusername.UserAction as PeldaBex

public class ChooseUsernameViewModel(
  public val usernameAvailabilityUseCase: StepRepositoryHolder,
  public val setUsernameUseCase: OnboardingPageRepositoryHolder,
) : BaseStore<ChooseUsernameState, PeldaBex>(
  ChooseUsernameState(),
) {
  public var usernameCheckJob: Reference2? = null

  override fun handleIntent(intent: PeldaBex) {
    // Launching per intent means a slow check or save does not hold back later intents.
    launch {
      handleActionJob(intent)
    }
  }
}
