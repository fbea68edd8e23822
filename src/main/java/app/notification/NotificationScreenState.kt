/*
 * Holds the notification screen's state as one immutable value: loading and error flags, plus
 * unread and read lists that each keep their own current page, total pages and all-loaded flag,
 * both starting at page 1.
 */
package app.notification

import app.dto5.NotificationDto

data class NotificationScreenState(
    val isLoading: Boolean = false,
    val isPushPullRefresh: Boolean = false,
    val isUnreadLoading: Boolean = false,
    val isReadLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,

    val unreadNotifications: List<NotificationDto> = emptyList(),
    val readNotifications: List<NotificationDto> = emptyList(),
    val unreadNotificationIds: String? = null,
    val unreadCurrentPage: Int = 1,
    val unreadTotalPages: Int = 1,
    val readCurrentPage: Int = 1,
    val readTotalPages: Int = 1,
    val isAllUnreadLoaded: Boolean = false,
    val isAllReadLoaded: Boolean = false
)
