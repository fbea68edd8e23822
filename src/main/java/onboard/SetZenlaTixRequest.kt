package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Wraps SetZenlaTix under "user".
 */
@Serializable
data class SetZenlaTixRequest(
    val user: SetZenlaTix
) {
    companion object {
        /**
         * Points at SetZenlaTixRequestSerializer.
         */
        fun serializer(): KSerializer<SetZenlaTixRequest> = SetZenlaTixRequestSerializer
    }
}
