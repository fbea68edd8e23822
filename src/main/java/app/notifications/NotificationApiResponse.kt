/*
 * Holds a decoded notifications API reply, with unread and read notifications kept in separate
 * lists.
 */
package app.notifications

import app.remote.friend.MetaInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply lacking any key still decodes; missing lists become empty,
 * not null.
 */
@Serializable
data class NotificationApiResponse(
    @SerialName("code") val code: Int? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("success") val success: Boolean? = null,
    @SerialName("unread") val unreadNotifications: List<Notification> = emptyList(),
    @SerialName("read") val readNotifications: List<Notification> = emptyList(),
    @SerialName("unread_ids") val unreadIds : String? = null,
    @SerialName("meta") val metaInfo: MetaInfo? = null
)
