/*
 * Coroutine body that wraps a DeleteNotificationLambda, built from the mark-as-read use case and
 * the stored notification id, in a chain of Jh calls. The chain adds an AuthRetryPolicy(3, 8,
 * null), a FriendRequestCollector and a FriendRequestErrorHandler, in that order, each applied to
 * the previous result. The final flow is collected into StateCollector(viewModel, 3).
 */
package app.notification

import app.account2.RetryOptions as AuthRetryPolicy
import app.inapp.notification.DeleteNotificationLambda
import kotlinx.coroutines.CoroutineScope

class ClearNotificationCoroutine(val viewModel: NotificationsViewModel, val notificationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val useCase = viewModel.markNotificationAsReadUseCase
        val id = notificationId
        val request = DeleteNotificationLambda(useCase, id)
        val source = Jh.s0_2(request)
        val retryPolicy = AuthRetryPolicy(3, 8, null)
        val retried = Jh.C_2(source, retryPolicy)
        val onStart = FriendRequestCollector(null)
        val started = Jh.A_2(onStart, retried)
        val onError = FriendRequestErrorHandler(null)
        val guarded = Jh.y_2(started, onError)
        val collector = StateCollector(viewModel, 3)
        guarded.collect(collector)
    }
}
