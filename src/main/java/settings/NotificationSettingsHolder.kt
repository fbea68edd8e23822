package settings

import repository.LoadedState

class NotificationSettingsHolder(
    notificationSettingsRepository: LoadedState
) {
    /**
     * Kept as LoadedState; NotificationSettingsLoader casts it to WrappedServiceEight, which fails
     * if another kind is passed.
     */
    val repository: LoadedState = notificationSettingsRepository
}
