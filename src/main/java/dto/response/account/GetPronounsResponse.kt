package dto.response.account

import kotlinx.serialization.Serializable

/** The pronouns that the asset host lists for a profile to choose from. */
@Serializable
data class GetPronounsResponse(
    val pronouns: List<String> = emptyList(),
)
