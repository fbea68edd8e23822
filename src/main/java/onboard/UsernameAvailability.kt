/*
 * Carries one required user_name string, serialized through UsernameAvailabilitySerializer.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable(with = UsernameAvailabilitySerializer::class)
data class UsernameAvailability(
    val user_name: String
)
