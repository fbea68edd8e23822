package app.banner

import app.dto3.Banner
import java.io.Serializable

/**
 * The reply to a banner upload or removal as the app keeps it: the envelope and the banner the
 * server now holds (null when none).
 */
data class ProfileBannerDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val profileBanner: Banner? = null
) : Serializable
