/*
 * Store for the home screen, holding HomeScreenState. Its constructor starts two coroutines: a
 * token expiry check, and a collector that sends each non-null "Screen" value from the screen
 * provider to SyncEventHandler with kind 0. Notification replies go through the same handler with
 * kind 1. The repositories are public so the top-level coroutine functions can use them.
 */
package app.home

import app.analytics.ScreenResultProvider
import app.auth2.RefreshTokenProvider
import app.inapp.notification.NotificationRepositoryHolder
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainViewModel(
    val storageRepository: StorageRepository,
    val screenResultProvider: ScreenResultProvider,
    val refreshTokenUseCase: RefreshTokenProvider,
    val markUnReadNotificationUseCase: NotificationRepositoryHolder
) : BaseStore<HomeScreenState, HomeRoute>(HomeScreenState()) {

    /**
     * Both jobs run in the store's own scope, so they start when the store is created and run at
     * the same time.
     */
    init {
        launch {
            TokenExpiryCheck(this@MainViewModel)()
        }
        launch {
            // A missing "Screen" key gives null, and `filterIsInstance<Any>()` drops it before the
            // handler.
            screenResultProvider.currentScreen
                .map { it["Screen"] }
                .filterIsInstance<Any>()
                .collect(SyncEventHandler(this@MainViewModel, 0))
        }
    }

    /** Marks a push's notification read (POST notifications/mark_as_read); SyncEventHandler kind 1 takes the reply. */
    suspend fun markNewNotificationAsRead(notificationId: String) =
        markUnReadNotificationUseCase.inAppNotificationRepository.deleteNotification(notificationId).collect(SyncEventHandler(this, 1))

    override fun handleIntent(intent: HomeRoute) {
        launch {
        }
    }
}
