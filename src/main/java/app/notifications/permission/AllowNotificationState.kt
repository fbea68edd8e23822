/*
 * UI state for the notification permission screen: optional error text and a loading flag.
 */
package app.notifications.permission

internal data class AllowNotificationState(
    val notificationError: String? = null,
    val showLoading: Boolean = false,
)
