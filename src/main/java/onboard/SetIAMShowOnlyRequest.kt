/*
 * Wraps one required SetIAMShowOnly under the key user, encoded by
 * SetIamShowOnlyRequestSerializer.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SetIamShowOnlyRequestSerializer::class)
data class SetIAMShowOnlyRequest(
    val user: SetIAMShowOnly
) {
    companion object {
    }
}
