/*
 * Wraps one required CommunityGuideline under the key user, encoded by
 * CommunityGuidelineRequestSerializer.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CommunityGuidelineRequestSerializer::class)
data class CommunityGuidelineRequest(
    val user: CommunityGuideline
) {
    companion object {
    }
}
