/*
 * Holds one user's profile as an immutable value: identity, account settings, visibility flags,
 * tag and interest lists, socials, location, banner and gallery. Copies with changed fields come
 * from the generated copy(), and equality compares every property, lists included. Being
 * Serializable, it can be written with Java serialization, but only if each non-null nested object
 * is itself Serializable; otherwise writing throws NotSerializableException.
 */
package app.dto3

import app.dto3.Banner
import app.profile.gallery.ProfileGalleryDto
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. age and
 * postCount default to null, so "unknown" stays distinct from 0, unlike id and totalFriendsCount.
 */
data class WelnetixUserProfileDto(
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
    val healthTags: List<PeldaBexDto> = emptyList(),
    val supportNeeds: List<PeldaBexDto> = emptyList(),
    val interests: List<InterestDto> = emptyList(),
    val iceBreakerPrompts: List<IceBreakerPromptDto> = emptyList(),
    val socials: SocialDto? = null,
    val homeLocationDto: HomeLocationDto? = null,
    val showSupportNeeds: Boolean = false,
    val showHealth: Boolean = false,
    val banner: Banner? = null,
    val profileGallery: List<ProfileGalleryDto> = emptyList(),
    val ogWelnetixBadgeFlag: Boolean = false,
    val staff: Boolean = false,
    val showAge: Boolean = false,
    val age: Int? = null,
    val postCount: Int? = null
) : Serializable
