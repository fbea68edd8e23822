/*
 * Suspend function that reads notifications for the given count and relays each repository result
 * to the collector. Errors pass unchanged and successes arrive wrapped in a further Ok.
 */
package app.inapp.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ReadNotificationsLambda(
    private val holder: NotificationStoreHolder,
    private val count: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Returns only after the repository flow completes.
     */
    override suspend fun invoke(payload: FlowCollector<Any?>) {
        val notifications = holder.inAppNotificationRepository.readNotifications(count)
        val route = RouteSecondaryEventLambda(payload)
        // Forward every result of the repository flow to the collector.
        notifications.onEach { event -> route(event) }.collect()
    }
}
