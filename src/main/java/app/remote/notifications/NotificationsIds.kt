/*
 * Carries the unread ids as one String, serialized under the key unread_ids.
 */
package app.remote.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.notifications.NotificationsIds")
data class NotificationsIds(
    @SerialName("unread_ids")
    val unreadIds: String
)
