/*
 * Holds one user's profile and account fields as kotlinx.serialization decodes them from JSON.
 */
package remote.dto.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelnetixUser(

    @SerialName("id")
    val id: Int = 0,
    @SerialName("email")
    val email: String? = null,
    @SerialName("createdAt")
    val createdAt: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("status")
    val status: String? = null,
    @SerialName("passwordLastUpdated")
    val passwordLastUpdated: String? = null,
    @SerialName("username")
    val username: String? = null,
    @SerialName("dateOfBirth")
    val dateOfBirth: String? = null,
    @SerialName("pronoun")
    val pronoun: String? = null,
    @SerialName("iAm")
    val iAm: String? = null,
    @SerialName("receiveOccasionalEmail")
    val receiveOccasionalEmail: Boolean? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("zenlaTix")
    val zenlaTix: String? = null,
    @SerialName("headerUrl")
    val headerUrl: String? = null,
    @SerialName("bio")
    val bio: String? = null,
    @SerialName("showIAm")
    val showIAm: Boolean? = null,
    @SerialName("notifyOnMatch")
    val notifyOnMatch: Boolean? = null,
    val friendRequestStatus: String? = null,
    val totalFriendsCount: Int = 0,
    val showAge: Boolean? = null,
)
