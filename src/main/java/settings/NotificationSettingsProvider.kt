package settings

import repository.LoadedState

class NotificationSettingsProvider(
    notificationSettingsRepository: LoadedState
) {
    /**
     * NotificationSettingsUpdater casts this to WrappedServiceEight, so a holder built with
     * another LoadedState fails there.
     */
    val repository: LoadedState = notificationSettingsRepository
}
