package onboard

import kotlinx.serialization.Serializable

/**
 * The wire key push_notification comes straight from the property name.
 */
@Serializable
data class CreateNotificationRequest(
    val push_notification: CreateNotification,
)
