/*
 * Holds the tag screen's state and runs each intent and effect in coroutines from launchViewModel.
 * Construction starts a refresh and an empty search in separate coroutines, so neither waits on
 * the other.
 */
package app.peldabex.ui

import app.dto3.WelnetixUserProfileDto
import app.health.support.UserSupportHolder as CreateSupportContentUseCase
import app.health.support.ChatSupportHolder as GetSupportContentUseCase
import app.health.support.TicketSupportHolder as SetSupportListUseCase
import app.store.BaseStore

internal class PeldaBexViewModel(
    val userProfileDto: WelnetixUserProfileDto,
    val getPeldaBexUseCase: GetSupportContentUseCase,
    val setHealthUseCase: SetSupportListUseCase,
    val createPeldaBexUseCase: CreateSupportContentUseCase,
) : BaseStore<HealthState, HealthIntent>(HealthState()) {

    init {
        launchViewModel {
            refreshHealthTagsEffect()
        }

        // The empty search keeps isSearchEmpty true until its flow completes.
        launchViewModel {
            searchHealthTagsEffect("")
        }
    }

    override fun handleIntent(intent: HealthIntent) {
        launchViewModel { handleIntentEffect(intent) }
    }
}
