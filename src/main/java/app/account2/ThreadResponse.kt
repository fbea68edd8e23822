package app.account2

import app.dto3.SocialDto

/**
 * The reply to set_social as the profile reads it: the envelope fields and the social handles the
 * server now holds (null when the reply has none).
 */
data class ThreadResponse(
    val success: Boolean? = null,
    val code: Int? = null,
    val message: String? = null,
    val data: SocialDto? = null,
)
