/*
 * Store holding ChoosePreferenceState. Each intent is handled in its own launched coroutine by
 * HandleIntentAction. The injected checker is public so LoadOptionsAction can call execute on it.
 */
package app.preference

import app.onboarding2.OnboardCompletionChecker
import app.store.BaseStore
import kotlinx.coroutines.launch

internal class PreferenceViewModel(
    val setIamUseCase: OnboardCompletionChecker
) : BaseStore<ChoosePreferenceState, PreferenceIntent>(ChoosePreferenceState()) {
    override fun handleIntent(intent: PreferenceIntent) {
        launch(block = HandleIntentAction(intent, this))
    }
}
