package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, the property name "accepted" is used as the key.
 */
@Serializable
data class CommunityGuideline(
    val accepted: Boolean
) {
    companion object {
        /**
         * Uses CommunityGuidelineSerializer for this type.
         */
        fun serializer(): KSerializer<CommunityGuideline> = CommunityGuidelineSerializer
    }
}
