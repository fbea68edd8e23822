/*
 * Wraps an optional notification settings update under the serial key notification_settings, so it
 * serializes as a nested object.
 */
package notification.settings.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The update defaults to null, so the wrapper can be built without any settings.
 */
@Serializable
@SerialName("com.welnetix.remote.dto.request.notificationSettings.NotificationSettingsPostRequest")
data class NotificationSettingsPostRequest(
    @SerialName("notification_settings")
    val notificationSettings: NotificationSettingsUpdateRequest? = null
)
