/*
 * Wraps a UserProfile under the key user, serialized by CreateProfileRequestSerializer.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable(with = CreateProfileRequestSerializer::class)
data class CreateProfileRequest(
    val user: UserProfile
)
