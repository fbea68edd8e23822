package app.profile.bio

import app.store.BaseStore
import app.userbio.SetUserBioUseCase
import kotlinx.coroutines.launch

/**
 * Each intent starts its own coroutine, so concurrent intents are not serialized or cancelled.
 */
class SetUserBioViewModel(
	private val setUserBioUseCase: SetUserBioUseCase,
) : BaseStore<UserBioState, UserBioEvent>(UserBioState()) {
	override fun handleIntent(intent: UserBioEvent) {
		launch {
			setUserBioUseCase(intent)
		}
	}
}
