package repository

import app.dto4.BaseResponseDto
import app.dto5.NotificationApiResponseDto
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The in-app notification repository of app.account2, as the use cases of app.inapp.notification
 * call it: each call is one request, its result emitted once.
 */
interface NotificationRepository {
    /** One page of read notifications (GET notifications/read). */
    fun loadNotifications(page: Int): Flow<Result<NotificationApiResponseDto>>

    /** One page of unread notifications (GET notifications/unread). */
    fun readNotifications(page: Int): Flow<Result<NotificationApiResponseDto>>

    /** Marks the notifications of the given ids as read (POST notifications/mark_as_read). */
    fun deleteNotification(ids: String): Flow<Result<BaseResponseDto>>
}
