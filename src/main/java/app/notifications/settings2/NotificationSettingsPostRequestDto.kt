/*
 * Wraps one optional settings update object as a single-field request body.
 */
package app.notifications.settings2

import java.io.Serializable

data class NotificationSettingsPostRequestDto(
    val notificationSettings: NotificationSettingsUpdateRequestDto? = null
) : Serializable
