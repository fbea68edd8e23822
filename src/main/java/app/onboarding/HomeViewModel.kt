/*
 * Runs the onboarding start logic and turns user intents into screen state or one-off navigation
 * events. On creation it clears storage if the user is not logged in, and if a non-empty token is
 * stored it keeps user-channel listeners set up. A PeldaBex intent either hides the button or
 * opens the cable connection and loads the user before emitting OpenHomeScreen.
 */
package app.onboarding

import app.account2.UserStorageAdapter
import app.cable.Consumer
import app.chat.modules.SubscriptionManager
import app.chat3.UserRepository
import app.api.ApiClient
import app.shared.util.awaitCloseOrRun
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class HomeViewModel(
    private val storageRepository: StorageRepository,
    private val client: ApiClient,
    private val userChannelActionCableUseCase: SubscriptionManager,
    private val consumer: Consumer,
) : BaseStore<MainState, HomeIntent>(MainState()) {

    init {
        launch {
            // The cast throws ClassCastException unless storageRepository is a UserStorageAdapter,
            // so callers must pass one.
            val userStorageClearNeeded = !(storageRepository as UserStorageAdapter).userStorage.isLoggedIn()
            if (userStorageClearNeeded) {
                storageRepository.clear()
            }
            val jwt = storageRepository.readToken()
            // An empty token means no session, so no channel listeners are set up.
            if (jwt.length > 0) {
                // Keeps the user channel subscribed until the collecting coroutine is cancelled
                this@HomeViewModel.launch {
                    // callbackFlow is cold, so setupListeners runs only once collect() starts, and
                    // the separate launch lets the outer init coroutine finish.
                    callbackFlow<Unit> {
                        userChannelActionCableUseCase.setupListeners(
                            isSignedIn = true,
                            onRegistrationStageUpdate = { ip -> }
                        )
                        awaitCloseOrRun { }
                    }.collect()
                }
            }
        }
    }

    override fun handleIntent(intent: HomeIntent) {
        launch {
            when (intent) {
                is PeldaBex -> {
                    val userStorageClearNeeded = !(storageRepository as UserStorageAdapter).userStorage.isLoggedIn()
                    if (userStorageClearNeeded) {
                        reduceState { state ->
                            state.copy(isButtonVisible = false)
                        }
                    } else {
                        consumer.connection.open()
                        // The reconnect counters are reset and polling starts only when
                        // reconnection is enabled.
                        if (consumer.settings.options.reconnection) {
                            consumer.monitor.reconnectAttempts = 0
                            consumer.monitor.startedAt = System.currentTimeMillis()
                            consumer.monitor.poll()
                        }
                        this@HomeViewModel.launch {
                            // OpenHomeScreen is emitted only from the loadUser callback, so
                            // navigation waits for the user load.
                            UserRepository.loadUser(client, storageRepository) { user ->
                                this@HomeViewModel.launch {
                                    emitValue(OpenHomeScreen)
                                }
                            }
                        }
                    }
                }
                is LogInClicked -> emitValue(OpenLogInScreen)
                is SignUpClicked -> emitValue(OpenSignUpScreen)
            }
        }
    }
}
