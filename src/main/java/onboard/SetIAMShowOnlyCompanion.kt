/*
 * Holds one required flag, showIAm, written under the key show_i_am by SetIamShowOnlySerializer.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SetIamShowOnlySerializer::class)
data class SetIAMShowOnly(
    @SerialName("show_i_am")
    val showIAm: Boolean
) {
    companion object {
    }
}
