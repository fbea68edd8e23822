/*
 * Optional id and name, encoded and decoded by CreateProfileResponseUserSerializer.
 */
package dto.response.onboard

import kotlinx.serialization.Serializable

@Serializable(with = CreateProfileResponseUserSerializer::class)
data class CreateProfileResponseUser(
    val id: Int? = null,
    val name: String? = null
)
