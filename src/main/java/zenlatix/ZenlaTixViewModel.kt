package zenlatix

import app.domain.SetSpoonStatusUseCase
import app.store.BaseStore
import kotlinx.coroutines.launch

/**
 * Starts from default state; the use case saves the status.
 */
class ZenlaTixViewModel(val setZenlaTixUseCase: SetSpoonStatusUseCase):BaseStore<SetZenlaTixState, SpoonIntent>(SetZenlaTixState()) {
    override fun handleIntent(intent: SpoonIntent) {
        // Each intent gets its own coroutine, so handling order is not guaranteed.
        launch {
            processIntent(intent)
        }
    }
}
