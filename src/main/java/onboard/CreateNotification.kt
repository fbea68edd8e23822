/*
 * Carries one device's details for registering to receive push notifications.
 */
package onboard

import kotlinx.serialization.SerialName

/**
 * No field has a default, so decoding fails when any of these five keys is missing.
 */
@kotlinx.serialization.Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.CreateNotification")
data class CreateNotification(
    @SerialName("app_version")
    val app_version: String,

    @SerialName("device_model")
    val device_model: String,

    @SerialName("device_type")
    val device_type: String,

    @SerialName("os")
    val os: String,

    @SerialName("token")
    val token: String,
)
