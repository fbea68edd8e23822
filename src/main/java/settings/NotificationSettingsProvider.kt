/*
 * Each invoke builds a new NotificationSettingsUpdater from this provider and the request, hands
 * it to Jh.s0_2 and returns that flow without collecting it.
 */
package settings

import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import kotlinx.coroutines.flow.Flow
import repository.LoadedState

class NotificationSettingsProvider(
    notificationSettingsRepository: LoadedState
) {
    val repository: LoadedState = notificationSettingsRepository

    /** Posts the changed flags with retries (NotificationSettingsUpdater). */
    operator fun invoke(request: NotificationSettingsUpdateRequestDto): Flow<Any?> =
        Jh.s0_2(NotificationSettingsUpdater(this, request, null))
}
