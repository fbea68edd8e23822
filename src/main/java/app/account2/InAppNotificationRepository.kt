/*
 * Notification data source whose three methods each return a cold flow that, on every collection,
 * runs one request object and emits its single Result.
 */
package app.account2

import app.domain.InAppNotificationSource
import app.remote.api.NotificationApi
import kotlinx.coroutines.flow.flow
import repository.NotificationRepository

internal class InAppNotificationRepository(
    val inAppNotificationApi: NotificationApi
): InAppNotificationSource, NotificationRepository {
    override fun loadNotifications(page: Int) = flow { LoadItemCoroutine(this@InAppNotificationRepository, page)(this) }

    override fun readNotifications(page: Int) = flow { LoadItemAltCoroutine(this@InAppNotificationRepository, page)(this) }

    /**
     * The ids string reaches ResolveTextCoroutine, which wraps it in a mark-as-read request.
     */
    override fun deleteNotification(ids: String) = flow { ResolveTextCoroutine(this@InAppNotificationRepository, ids)(this) }
}
