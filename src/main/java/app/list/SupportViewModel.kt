/*
 * Store for the support tag screen, starting from an empty SupportState. On creation it loads
 * saved support and runs an empty-term tag search. Each later intent goes to dispatchIntent in a
 * new coroutine.
 */
package app.list

import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto
import app.health.support.SupportRepositoryHolder
import app.health.support.SupportStatusHolder
import app.store.BaseStore
import kotlinx.coroutines.launch

class SupportViewModel(
    val healthRepository: WelnetixUserProfileDto?,
    screenResultProvider: ScreenResultProvider,
    val getSupportNeedUseCase: SupportStatusHolder,
    val setSupportUseCase: SupportRepositoryHolder
) : BaseStore<SupportState, SupportIntent>(
    SupportState()
) {
    init {
        launch { fetchedSupport(this@SupportViewModel) }
        // Runs the same search that an empty query would, before any text is typed.
        launch { searchHealthTags("", this@SupportViewModel) }
    }

    override fun handleIntent(intent: SupportIntent) {
        launch { dispatchIntent(intent, this@SupportViewModel) }
    }


}
