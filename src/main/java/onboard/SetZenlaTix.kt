/*
 * Holds one required string, stored as spoon_status, which SetZenlaTixSerializer encodes under the
 * same key.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SetZenlaTixSerializer::class)
data class SetZenlaTix(
    @SerialName("spoon_status")
    val spoon_status: String
) {
    companion object {
    }
}
