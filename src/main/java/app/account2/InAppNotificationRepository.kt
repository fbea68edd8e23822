package app.account2

import app.domain.InAppNotificationSource
import app.remote.api.NotificationApi

internal class InAppNotificationRepository(
    val inAppNotificationApi: NotificationApi
): InAppNotificationSource
