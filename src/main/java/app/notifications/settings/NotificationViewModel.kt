/*
 * Loads the notification settings when created and sends an update for each toggle intent. Both go
 * through one collector that raises the loading flag, unwraps Ok results into the state's
 * settings, and turns an Err or thrown failure into the error fields. Each toggle request builds
 * on the update still in flight, kept in pendingUpdate. updateSeq numbers the updates so only the
 * newest one's values, failures and completion reach the state.
 */
package app.notifications.settings

import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import app.chat.ui2.NotificationContract
import app.notifications.settings2.NotificationSettingsApiResponseDto
import app.notifications.settings2.NotificationSettingsResponseDto
import app.storage.StorageRepository
import app.chat.ui.errorMessage
import app.store.BaseStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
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

    init {
        getNotificationSettings()
    }

    private var pendingUpdate: NotificationSettingsUpdateRequestDto? = null
    /**
     * Raised once per update; a flow whose captured number no longer equals it has been superseded
     * by a newer update.
     */
    private var updateSeq = 0

    private fun getNotificationSettings() {
        collectDataWithLoadingSafeCall {
            getNotificationSettingsUseCase(Unit)
        }
    }

    fun updateNotificationSettings(
        notificationSettingsUpdateRequestDto: NotificationSettingsUpdateRequestDto
    ) {
        // E.g. two quick toggles get 1 and 2. Once updateSeq is 2, the first flow's values are
        // dropped, its failure is swallowed, and its completion leaves pendingUpdate alone.
        val seq = ++updateSeq
        // Set before the call so a toggle arriving meanwhile starts from this request, not from
        // the older displayed settings.
        pendingUpdate = notificationSettingsUpdateRequestDto
        collectDataWithLoadingSafeCall {
            // Completion clears pendingUpdate only for the newest update; a superseded flow's
            // failure is swallowed, while the newest one's is rethrown to the shared error
            // handling.
            updateNotificationSettingsUseCase(
                notificationSettingsUpdateRequestDto
            )
                .onCompletion { if (seq == updateSeq) pendingUpdate = null }
                .filter { seq == updateSeq }
                .catch { if (seq == updateSeq) throw it }
        }
    }

    override fun handleIntent(intent: NotificationIntent) {
        launch {
            // Only toggle changes are handled; any other intent does nothing.
            when (intent) {
                is NotificationContract.Intent.OnToggleChanged ->
                    updateNotificationSettings(state.value.notificationSettingsResponseDto.toggled(intent.option, intent.value))
            }
        }
    }

    /**
     * The update a toggle sends, as the compiled StateUpdateLambda builds it: the nine other flags
     * as the last update still in flight sets them, else as the screen shows them, the toggled one
     * set to its new value.
     */
    private fun NotificationSettingsResponseDto?.toggled(option: Option, value: Boolean): NotificationSettingsUpdateRequestDto {
        // With nothing in flight, the request mirrors the displayed settings, with all ten fields
        // null if none are loaded. E.g. turning newFollower off, then newChatMessage on before the
        // first call ends, sends newFollower=false in both requests.
        val current = pendingUpdate ?: NotificationSettingsUpdateRequestDto(
            this?.newReactionToPost, this?.newCommentOnPost, this?.newReactionToComment, this?.newFollower,
            this?.newChatMessage, this?.newReactionToMessage, this?.updatesOnReportedPosts, this?.updatesOnNewFeatures,
            this?.invitationForSurveys, this?.updatesOnPostPendingReview,
        )
        return when (option) {
            Option.REACTION_ON_POST -> current.copy(newReactionToPost = value)
            Option.COMMENT_ON_POST -> current.copy(newCommentOnPost = value)
            Option.REACTION_ON_COMMENT -> current.copy(newReactionToComment = value)
            Option.NEW_FOLLOWER -> current.copy(newFollower = value)
            Option.NEW_CHAT_MESSAGE -> current.copy(newChatMessage = value)
            Option.REACTION_ON_CHAT_MESSAGE -> current.copy(newReactionToMessage = value)
            Option.UPDATES_ON_REPORTED_POST -> current.copy(updatesOnReportedPosts = value)
            Option.UPDATES_ON_PENDING_REVIEW_POST -> current.copy(updatesOnPostPendingReview = value)
            Option.NEW_FEATURE -> current.copy(updatesOnNewFeatures = value)
            Option.INVITATION_FOR_SURVEY -> current.copy(invitationForSurveys = value)
        }
    }

    /**
     * Collects a settings flow with the loading flag raised until it ends: the settings a result
     * carries (nested in Ok as the use cases wrap them) become the state's, an Err or a thrown
     * failure shows as the error.
     */
    private fun collectDataWithLoadingSafeCall(block: () -> Flow<Any?>) {
        launch {
            // onCompletion runs before catch, so loading is cleared on success, failure or
            // cancellation, and the error that catch then sets stays.
            block()
                .onStart { reduce { copy(isLoading = true, isError = false, errorMessage = null) } }
                .onCompletion { reduce { copy(isLoading = false) } }
                .catch { failure -> reduce { copy(isError = true, errorMessage = failure.message) } }
                .collect { result ->
                    var value: Any? = result
                    // Peels every Ok layer, e.g. Ok(Ok(dto)) becomes dto.
                    while (value is Ok<*>) value = value.value
                    // Any other value, null included, leaves the state unchanged.
                    when (value) {
                        is NotificationSettingsApiResponseDto -> reduce { copy(notificationSettingsResponseDto = value.notificationSettings) }
                        is Err<*> -> reduce { copy(isError = true, errorMessage = value.error.errorMessage()) }
                    }
                }
        }
    }
}
