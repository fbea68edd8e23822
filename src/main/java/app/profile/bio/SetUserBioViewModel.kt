/*
 * Turns bio screen events into state updates and a single effect. Typed text replaces userBio in
 * state. A save runs SetUserBioAction inside a cold flow and keeps isLoading true while it runs.
 * An Ok result sends GoBack with the submitted text, and an Err result sets isError and the error
 * message.
 */
package app.profile.bio

import app.store.BaseStore
import app.userbio.SetUserBioAction
import app.userbio.SetUserBioUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.Err
import result.Ok
import result.Result
import userbio.dto.UserBioDto
import kotlinx.coroutines.launch

class SetUserBioViewModel(
	private val setUserBioUseCase: SetUserBioUseCase,
) : BaseStore<UserBioState, UserBioEvent>(UserBioState()) {
	override fun handleIntent(intent: UserBioEvent) {
		launch {
			when (intent) {
				is OnUserBioChange -> setState { copy(userBio = intent.userBio) }
				// Saves the bio (SetUserBioAction) and, once the server took it, goes back with it.
				is ClickOnSave -> flow<Result<*>> { SetUserBioAction(setUserBioUseCase, intent.userBio)(this) }
					.onStart { setState { copy(isLoading = true) } }
					.onCompletion { setState { copy(isLoading = false) } }
					.collect { result ->
						when (result) {
							is Ok -> sendEffect(GoBack(UserBioDto(intent.userBio)))
							is Err -> setState { copy(isError = true, errorMessage = (result.error as? Throwable)?.message) }
						}
					}
			}
		}
	}
}
