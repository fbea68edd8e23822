/*
 * Holds SetZenlaTixState in a BaseStore seeded with defaults, and runs each intent through
 * processIntent in a newly launched coroutine.
 */
package zenlatix

import app.onboarding2.OnboardingFlagReader
import app.store.BaseStore
import kotlinx.coroutines.launch

class ZenlaTixViewModel(val setZenlaTixUseCase: OnboardingFlagReader):BaseStore<SetZenlaTixState, SpoonIntent>(SetZenlaTixState()) {
    override fun handleIntent(intent: SpoonIntent) {
        launch {
            processIntent(intent)
        }
    }
}
