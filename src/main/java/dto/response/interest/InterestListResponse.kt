package dto.response.interest

import app.profile2.InterestResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The interests of the set and search replies. */
@Serializable
data class InterestListResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("interest_list")
    val interestList: List<InterestResponse> = emptyList(),
)
