package dto.request.interest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The interests that set_interest makes the user's, by id, in the order given. */
@Serializable
data class InterestRequest(
    @SerialName("interest_ids")
    val interestIds: List<String>,
)
