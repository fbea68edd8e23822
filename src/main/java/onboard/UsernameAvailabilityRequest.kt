/*
 * Wraps a UsernameAvailability under the key user; its serial name defaults to the class's
 * qualified name.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailabilityRequest(
    val user: UsernameAvailability
)
