package app.profile2

import kotlinx.serialization.Serializable
import profilebanner.ProfileBannerResponse
import profilegallery.ProfileGalleryResponse

/**
 * Serializable model of a user profile; nearly every field has a default, so missing keys decode
 * to null, false, zero or an empty list. Only socials and homeLocation have no default, so
 * decoding fails when either is absent. Age and postCount stay null when absent rather than zero.
 */
@Serializable
data class WelnetixUserProfile(
    val id: Int = 0,
    val email: String? = null,
    val createdAt: String? = null,
    val name: String? = null,
    val status: String? = null,
    val passwordLastUpdated: String? = null,
    val username: String? = null,
    val dateOfBirth: String? = null,
    val pronoun: String? = null,
    val iAm: String? = null,
    val receiveOccasionalEmail: Boolean = false,
    val imageUrl: String? = null,
    val zenlaTix: String? = null,
    val headerUrl: String? = null,
    val bio: String? = null,
    val showIAm: Boolean = false,
    val notifyOnMatch: Boolean = false,
    val friendRequestStatus: String? = null,
    val totalFriendsCount: Int = 0,
    val healthTags: List<PeldaBex> = emptyList(),
    val supportNeeds: List<PeldaBex> = emptyList(),
    val interests: List<InterestResponse> = emptyList(),
    val iceBreakerPrompts: List<IceBreakerPrompt> = emptyList(),
    val socials: SocialLinks,
    val homeLocation: HomeLocation,
    val showHealth: Boolean = false,
    val showSupportNeeds: Boolean = false,
    val banner: ProfileBannerResponse? = null,
    val profileGallery: List<ProfileGalleryResponse> = emptyList(),
    val ogWelnetixBadgeFlag: Boolean = false,
    val staff: Boolean = false,
    val showAge: Boolean = false,
    val age: Int? = null,
    val postCount: Int? = null
)
