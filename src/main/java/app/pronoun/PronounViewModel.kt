/*
 * Keeps the pronoun screen state in a BaseStore and launches pronoun loading and observation at
 * creation. Each intent is then passed to an IntentHandler inside a launched coroutine.
 */
package app.pronoun

import app.ipc.CoroutineLauncher
import app.onboarding2.CountryOnboardUseCase
import app.store.BaseStore
import app.profile.update.RemoveAvatarUseCase

class PronounViewModel(
    val existingPronoun: String,
    val getPronounUseCase: CountryOnboardUseCase,
    val updateUserPronounUseCase: RemoveAvatarUseCase,
) : BaseStore<PronounScreenState, EmptyState>(PronounScreenState()) {
    init {
        // Both jobs start as soon as the view model is created.
        CoroutineLauncher.launch(this) { loadPronouns() }
        CoroutineLauncher.launch(this) { ObservePronounEffect(this@PronounViewModel).invoke(this) }
    }

    /**
     * Every intent, including SetPronoun, goes through the same IntentHandler dispatch.
     */
    override fun handleIntent(intent: EmptyState) {
        CoroutineLauncher.launch(this) { IntentHandler(intent, this@PronounViewModel).invoke() }
    }
}
