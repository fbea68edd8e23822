/*
 * Holds one required username string; the companion's serializer() hands out
 * SetUsernameSerializer.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SetUsername(
    val username: String
) {
    companion object {
        fun serializer(): KSerializer<SetUsername> = SetUsernameSerializer
    }
}
