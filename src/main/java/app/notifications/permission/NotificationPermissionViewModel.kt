/*
 * Store behind the notification permission screen that turns permission intents into state changes
 * and one-off navigation events. When it is created, it checks that an FCM token is stored and
 * asks Firebase Messaging for one only when the stored value is empty. A declined permission emits
 * OpenSafePlaceIntent at once. A granted one first runs createNotificationUseCase with the app
 * version while showing loading, then emits OpenSafePlaceIntent for each value the resulting flow
 * produces.
 */
package app.notifications.permission

import app.store.BaseStore
import app.config.Configurations
import app.onboarding2.ProfileRepositoryHolder as CreateNotificationUseCase
import app.storage.StorageRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class NotificationPermissionViewModel(
    private val createNotificationUseCase: CreateNotificationUseCase,
    private val configurations: Configurations,
    private val storageRepository: StorageRepository,
) : BaseStore<AllowNotificationState, NotificationIntent>(AllowNotificationState()) {
    init {
        // Fetches a new FCM token only when none has been stored yet.
        launch {
            val token = storageRepository.readFCM()
            if (token.isEmpty()) {
                try {
                    // The token arrives later through a Task success listener, so storing it needs
                    // a fresh coroutine launched from the store.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
                        this@NotificationPermissionViewModel.launch {
                            storeToken(newToken!!)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private suspend fun storeToken(token: String) {
        storageRepository.writeFCM(token)
    }

    override fun handleIntent(intent: NotificationIntent) {
        launch {
            when (intent) {
                is ClickNoThanks -> emitScreenEvent(OpenSafePlaceIntent)
                is ClickTurnOnNotification -> {
                    this@NotificationPermissionViewModel.launch {
                        val appVersion = configurations.appVersion
                        // The catch swallows errors, so a failed call emits nothing. onCompletion
                        // still clears loading, but no navigation event follows and the user stays
                        // on this screen.
                        createNotificationUseCase(
                            appVersion = appVersion
                        ).catch { }
                            .onStart {
                                reduce {
                                    it.copy(
                                        showLoading = true
                                    )
                                }
                            }
                            .onCompletion {
                                reduce {
                                    it.copy(
                                        showLoading = false,
                                    )
                                }
                            }
                            .collect {
                                emitScreenEvent(OpenSafePlaceIntent)
                            }
                    }
                }
            }
        }
    }
}
