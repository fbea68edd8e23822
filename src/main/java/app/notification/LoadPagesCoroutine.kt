/*
 * Coroutine body that requests the unread notification page recorded in the screen state by
 * passing a ReadNotificationsLambda through a chain of Jh calls. The chain adds AuthRetryPolicy(3,
 * 7, null), StartLoadingCoroutine and StopLoadingCoroutine, and is collected into
 * StateCollector(viewModel, 2).
 */
package app.notification

import app.account2.RetryOptions as AuthRetryPolicy
import app.inapp.notification.ReadNotificationsLambda
import kotlinx.coroutines.CoroutineScope

class LoadPagesCoroutine(val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val useCase = viewModel.getUnReadNotificationUseCase
        // The page is read when this body runs, not when the object is constructed.
        val page = (viewModel.uiState.value as NotificationScreenState).unreadCurrentPage
        val request = ReadNotificationsLambda(useCase, page)
        val source = Jh.s0_2(request)
        val retryPolicy = AuthRetryPolicy(3, 7, null)
        val retried = Jh.C_2(source, retryPolicy)
        val onStart = StartLoadingCoroutine(viewModel)
        val started = Jh.A_2(onStart, retried)
        val onStop = StopLoadingCoroutine(viewModel)
        val guarded = Jh.y_2(started, onStop)
        val collector = StateCollector(viewModel, 2)
        guarded.collect(collector)
    }
}
