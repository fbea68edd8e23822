/*
 * Serializable body wrapping NotificationsIds; the class SerialName sets its name for polymorphic
 * encoding.
 */
package app.remote.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.notifications.MarkNotificationAsReadRequest")
data class MarkNotificationAsReadRequest(
    val notification: NotificationsIds
)
