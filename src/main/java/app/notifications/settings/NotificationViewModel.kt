package app.notifications.settings

import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import app.notifications.settings2.NotificationSettingsApiResponseDto
import app.storage.StorageRepository
import app.chat.ui.errorMessage
import app.store.BaseStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Err
import result.Ok
import settings.NotificationSettingsHolder
import settings.NotificationSettingsProvider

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

    /**
     * Collects a settings flow with the loading flag raised until it ends: the settings a result
     * carries (nested in Ok as the use cases wrap them) become the state's, an Err or a thrown
     * failure shows as the error.
     */
    private fun collectDataWithLoadingSafeCall(block: () -> Flow<Any?>) {
        launch {
            block()
                .onStart { reduce { copy(isLoading = true, isError = false, errorMessage = null) } }
                .onCompletion { reduce { copy(isLoading = false) } }
                .catch { failure -> reduce { copy(isError = true, errorMessage = failure.message) } }
                .collect { result ->
                    var value: Any? = result
                    while (value is Ok<*>) value = value.value
                    when (value) {
                        is NotificationSettingsApiResponseDto -> reduce { copy(notificationSettingsResponseDto = value.notificationSettings) }
                        is Err<*> -> reduce { copy(isError = true, errorMessage = value.error.errorMessage()) }
                    }
                }
        }
    }
}
