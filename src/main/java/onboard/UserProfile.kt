/*
 * Profile fields nested in CreateProfileRequest. Name and date_of_birth are required, while a
 * missing pronoun decodes as null.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("com.welnetix.remote.dto.request.onboard.UserProfile")
data class UserProfile(
    val name: String,
    val pronoun: String? = null,
    val date_of_birth: String,
)
