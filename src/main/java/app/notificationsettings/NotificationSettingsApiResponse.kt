/*
 * Models a reply envelope (code, message and success flag) plus the nested settings object, which
 * is read from the notification_settings JSON key.
 */
package app.notificationsettings

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.welnetix.remote.dto.response.notificationSettings.NotificationSettingsApiResponse")
data class NotificationSettingsApiResponse(

    val code: Int? = null,

    val message: String? = null,

    val success: Boolean? = null,

    @kotlinx.serialization.SerialName("notification_settings")

    val notificationSettings: NotificationSettingsResponse? = null,
)
