/*
 * Holds a username, whose JSON form comes from SetUsernameSerializer rather than a generated
 * serializer.
 */
package onboard

@kotlinx.serialization.Serializable(with = SetUsernameSerializer::class)
data class SetUsername(
    val username: String,
)
