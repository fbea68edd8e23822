package app.notifications.settings

import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import app.store.BaseStore
import kotlinx.coroutines.launch

class NotificationViewModel(
    storageRepository: StorageRepository,
    private val getNotificationSettingsUseCase: NotificationSettingsHolder,
    private val updateNotificationSettingsUseCase: NotificationSettingsProvider

) : BaseStore<NotificationState, NotificationIntent>(NotificationState()) {

    /**
     * Settings are requested as soon as the view model is created, before any intent arrives.
     */
    init {
        getNotificationSettings()
    }

    private fun getNotificationSettings() {
        collectDataWithLoadingSafeCall {
            // The use case takes Unit because fetching settings needs no input.
            getNotificationSettingsUseCase(Unit)
        }
    }

    fun updateNotificationSettings(
        notificationSettingsUpdateRequestDto: NotificationSettingsUpdateRequestDto
    ) {
        // Updates go through the same loading-wrapped collector as the initial fetch, so both
        // drive the same state.
        collectDataWithLoadingSafeCall {
            updateNotificationSettingsUseCase(
                notificationSettingsUpdateRequestDto
            )
        }
    }

    override fun handleIntent(intent: NotificationIntent) {
        // Intents are handled in a coroutine, but no intent types exist yet to act on.
        launch {
        }
    }
}
