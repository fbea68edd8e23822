package social.request

import kotlinx.serialization.Serializable

/**
 * Encoded by the custom serializer, which omits null fields unless defaults are requested.
 */
@Serializable(with = SetSocialDataRequestSerializer::class)
data class SetSocialDataRequest(
    val social: String? = null,
    val username: String? = null
)
