/*
 * Wraps a CreateNotification so that it serializes nested under the push_notification key.
 */
package onboard

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.CreateNotificationRequest")
data class CreateNotificationRequest(
    @SerialName("push_notification")
    val pushNotification: CreateNotification,
)
