/*
 * Suspend function that loads up to the given count of notifications and relays each repository
 * result to the collector. Errors pass unchanged and successes arrive wrapped in a further Ok.
 */
package app.inapp.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class LoadNotificationsLambda(
    private val holder: NotificationStoreOwner,
    private val count: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Returns only after the repository flow completes.
     */
    override suspend fun invoke(payload: FlowCollector<Any?>) {
        val notifications = holder.inAppNotificationRepository.loadNotifications(count)
        val route = RoutePrimaryEventLambda(payload)
        // Forward every result of the repository flow to the collector.
        notifications.onEach { event -> route(event) }.collect()
    }
}
