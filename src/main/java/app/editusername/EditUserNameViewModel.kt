/*
 * Keeps the edit-username screen state in a BaseStore that starts from a default
 * EditUserNameScreenState, and runs each incoming intent through handleUsernameResult in its own
 * launched coroutine.
 */
package app.editusername

import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditUserNameViewModel(
        val existingUserName: String = "",
        val usernameAvailabilityUseCase: StepRepositoryHolder,
        val setUsernameUseCase: OnboardingPageRepositoryHolder,
        val storageRepository: StorageRepository,
) :
        BaseStore<EditUserNameScreenState, UsernameIntent>(EditUserNameScreenState()) {

    var job: Job? = null

    init {
       // This runs while the store is being built, so reloadUsername starts without any intent.
       launch { reloadUsername() }
    }

    override fun handleIntent(intent: UsernameIntent) {
      launch{
          handleUsernameResult(intent)
      }
    }
}
