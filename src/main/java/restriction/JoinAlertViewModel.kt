/*
 * Keeps RestrictionState for the join alert and hands each intent to HandleIntentLambda in a new
 * coroutine, so handleIntent returns before the intent is handled.
 */
package restriction

import kotlinx.coroutines.launch
import app.storage.StorageRepository
import app.store.BaseStore
import app.onboarding2.LanguageOnboardUseCase

// Holds the join alert state and handles its intents.
class JoinAlertViewModel(
    val joinAlertUseCase: LanguageOnboardUseCase,
    val storageRepository: StorageRepository,
) : BaseStore<RestrictionState, JoinAlertIntent>(RestrictionState()) {

    override fun handleIntent(intent: JoinAlertIntent) {
        launch { HandleIntentLambda(intent, this@JoinAlertViewModel)() }
    }
}
