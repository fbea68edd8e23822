package app.account2

import app.remote.api.NotificationSettingsApi
import repository.LoadedState

/**
 * The notification settings repository: holds the API that the settings use cases' blocks call.
 */
class WrappedServiceEight(
    val notificationSettingsApi: NotificationSettingsApi
) : LoadedState
