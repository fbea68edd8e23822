/*
 * Carries a single required email string, serialized through GetCodeSerializer.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable(with = GetCodeSerializer::class)
data class GetCode(
     val email: String
)
