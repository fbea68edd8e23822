package settings

import kotlinx.coroutines.flow.Flow
import repository.LoadedState

class NotificationSettingsHolder(
    notificationSettingsRepository: LoadedState
) {
    /**
     * Kept as LoadedState; NotificationSettingsLoader casts it to WrappedServiceEight, which fails
     * if another kind is passed.
     */
    val repository: LoadedState = notificationSettingsRepository

    /** The settings as the server holds them, loaded with retries (NotificationSettingsLoader). */
    operator fun invoke(unit: Unit): Flow<Any?> = Jh.s0_2(NotificationSettingsLoader(this, null))
}
