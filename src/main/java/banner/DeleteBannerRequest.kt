package banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The banner that delete_banner removes. */
@Serializable
data class DeleteBannerRequest(
    @SerialName("banner_id")
    val bannerId: Int,
)
