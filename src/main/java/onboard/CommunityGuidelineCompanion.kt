/*
 * Holds one required accepted flag, read and written by CommunityGuidelineSerializer.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CommunityGuidelineSerializer::class)
data class CommunityGuideline(
    val accepted: Boolean
) {
    companion object {
    }
}
