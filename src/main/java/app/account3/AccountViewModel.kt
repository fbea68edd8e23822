/*
 * Turns account-settings intents into one-off navigation events, which handleSideEffect carries
 * out, or into state changes, all in the store's own coroutine scope. Each handleIntent call
 * branches on the intent type; the logout branch runs a cleanup flow instead of emitting an event.
 */
package app.account3

import app.account.AccountCleanupLambda
import app.account.UserSignOutHolder
import app.store.BaseStore
import app.cable.Consumer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.auth.flow.SuspendRouter
import io.getstream.chat.android.client.ChatClient as ApiClient
import app.storage.StorageRepository

class AccountViewModel(
    val storageRepository: StorageRepository,
    val amplitude: com.amplitude.android.Amplitude,
    val client: ApiClient,
    val consumer: Consumer,
    private val userLogoutUseCase: UserSignOutHolder,
) : BaseStore<MainSettingsState, SettingsEvent>(MainSettingsState()) {

    override fun handleIntent(intent: SettingsEvent) {
        // Each intent starts its own coroutine, so handleIntent returns at once and a long logout
        // does not hold up later intents.
        launch {
            when (intent) {
                is ToggleNotifications -> {
                    emitValue(NotificationsToggled(intent.isEnabled))
                }

                is Logout -> {
                    this@AccountViewModel.launch {
                        // flow() only builds a cold flow, so the cleanup block runs once collect
                        // starts; each value it emits goes to the SuspendRouter made with this
                        // store.
                        flow(AccountCleanupLambda(userLogoutUseCase)).collect(SuspendRouter(this@AccountViewModel, 21))
                    }
                }

                is ClickOnPersonalDetail -> emitValue(OpenPersonalDetail)
                is ClickOnBlockUser -> emitValue(OpenBlockUserSettingScreen)
                is ClickOnGetSupport -> emitValue(OpenEmailAppForGetSupport)
                is ClickOnFeedback -> emitValue(OpenEmailAppForFeedback)
                is ClickOnFaq -> emitValue(OpenFaq)
                is ClickOnWhatsNew -> emitValue(OpenWhatsNew)
                is ClearError -> reduceState { copy(errorMessage = null) }
            }
        }
    }
}
