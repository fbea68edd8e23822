/*
 * Wraps a push notification payload under the key push_notification, serialized with the plugin
 * serializer.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("com.welnetix.remote.dto.request.onboard.CreateNotificationRequest")
data class CreateNotificationRequest(
    val push_notification: CreateNotification,
)
