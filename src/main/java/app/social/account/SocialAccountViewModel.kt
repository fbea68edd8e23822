/*
 * Turns screen events into state updates and a save request, and signals success by emitting a
 * GoBack effect with the saved dto.
 */
package app.social.account

import app.social.SocialDataSource as SetSocialDataUseCase
import app.store.BaseStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SocialAccountViewModel(
    val setSocialDataUseCase: SetSocialDataUseCase
) : BaseStore<SocialState, UiEvent>(initialState = SocialState()) {

    /**
     * Each intent runs in its own coroutine; a username change only updates state, while Save
     * hands off to saveSocial.
     */
    override fun handleIntent(intent: UiEvent) {
        launch {
            when(intent){
                is ClickOnSave -> {
                    saveSocial(
                        intent.social, intent.userName
                    )
                }
                is OnUserNameChange -> setState { copy(userName = intent.userName) }
            }
        }
    }

    private fun saveSocial(social: String, userName: String
    ) {
        launch {
            // catch sits before onStart and onCompletion, so a failure sets isError and the flow
            // still completes normally, which clears isLoading; each emitted dto sends one GoBack.
            setSocialDataUseCase(
                social = social,
                userName = userName
            )
                .catch { setState { copy(isError = true) } }
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .collect { socialDto -> sendEffect(GoBack(socialDto)) }
        }
    }
}
