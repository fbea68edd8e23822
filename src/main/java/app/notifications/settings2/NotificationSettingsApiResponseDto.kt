/*
 * Bundles a response's numeric code, message and success flag with an optional settings payload,
 * all nullable.
 */
package app.notifications.settings2

import java.io.Serializable

data class NotificationSettingsApiResponseDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,

    val notificationSettings: NotificationSettingsResponseDto? = null
) : Serializable
