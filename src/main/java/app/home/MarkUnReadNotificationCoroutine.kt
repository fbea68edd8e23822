/*
 * Calls the notification use case for one id and writes its pink-alert flag into the state. Errors
 * are swallowed by `catch`, so a failure leaves `showPinkAlert` unchanged.
 */
package app.home

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun MarkUnReadNotificationCoroutine(
    viewModel: MainViewModel,
    notificationId: String
) {
    viewModel.markUnReadNotificationUseCase(notificationId)
        .catch { }
        .onStart { }
        .onCompletion { }
        .collect { result ->
            viewModel.reduceState {
                // `getOrDefault(false)` turns a missing or failed flag into false, so the alert
                // stays hidden.
                copy(showPinkAlert = result.shouldShowPinkAlert.getOrDefault(false))
            }
        }
}
