package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Request wrapper placing CommunityGuideline under "user".
 */
@Serializable
data class CommunityGuidelineRequest(
    val user: CommunityGuideline
) {
    companion object {
        /**
         * Resolves to CommunityGuidelineRequestSerializer.
         */
        fun serializer(): KSerializer<CommunityGuidelineRequest> = CommunityGuidelineRequestSerializer
    }
}
