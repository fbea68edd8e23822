/*
 * What the notification settings screen shows: loading and error flags, error text, and the
 * settings, null until loaded.
 */
package app.notifications.settings

import app.notifications.settings2.NotificationSettingsResponseDto

data class NotificationState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val notificationSettingsResponseDto: NotificationSettingsResponseDto? = null,
)
