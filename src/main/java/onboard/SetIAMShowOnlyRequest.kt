package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Request body whose only field is the nested SetIAMShowOnly under "user".
 */
@Serializable
data class SetIAMShowOnlyRequest(
    val user: SetIAMShowOnly
) {
    companion object {
        /**
         * Routes lookups to SetIamShowOnlyRequestSerializer.
         */
        fun serializer(): KSerializer<SetIAMShowOnlyRequest> = SetIamShowOnlyRequestSerializer
    }
}
