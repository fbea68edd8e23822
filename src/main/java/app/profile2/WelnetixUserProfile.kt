// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")

package app.profile2

import app.profile2.HomeLocationResponse as HomeLocation
import app.profile2.IceBreakerPromptResponse as IceBreakerPrompt
import app.profile2.PeldaBexResponse as PeldaBex
import app.profile2.SocialResponse as SocialLinks
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwArrayMissingFieldException
import profilebanner.ProfileBannerResponseSerializer
import profilebanner.ProfileBannerResponse
import profilegallery.ProfileGalleryResponse

/**
 * Holds one decoded user profile. Every property except socials and homeLocation has a default, so
 * code building one directly must supply only those two, and absent lists come back empty rather
 * than null. A property's position here is its element index. The secondary constructor tests bit
 * n of seen0 for index n below 32: interests, at index 21, is tested with 2097152, which is 2^21.
 * Indices 32 and 33 use seen1, so age is seen1 value 1 and postCount is value 2. Both stay null
 * when absent, unlike totalFriendsCount and id, which fall back to 0.
 */
@Serializable(with = WelnetixUserProfileSerializer::class)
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
) {
    // Used by the serializer: seen0 holds elements 0 to 31 and seen1 elements 32 and 33; an
    // optional element whose bit is clear keeps its default, and socials (bit 23) and
    // home_location (bit 24) must be there.
    constructor(
        seen0: Int, seen1: Int, id: Int, email: String?, createdAt: String?, name: String?,
        status: String?, passwordLastUpdated: String?, username: String?, dateOfBirth: String?,
        pronoun: String?, iAm: String?, receiveOccasionalEmail: Boolean, imageUrl: String?,
        zenlaTix: String?, headerUrl: String?, bio: String?, showIAm: Boolean, notifyOnMatch: Boolean,
        friendRequestStatus: String?, totalFriendsCount: Int, healthTags: List<*>?,
        supportNeeds: List<*>?, interests: List<*>?, iceBreakerPrompts: List<*>?,
        socials: SocialLinks?, homeLocation: HomeLocation?, showHealth: Boolean,
        showSupportNeeds: Boolean, banner: ProfileBannerResponse?, profileGallery: List<*>?,
        ogWelnetixBadgeFlag: Boolean, staff: Boolean, showAge: Boolean, age: Int?, postCount: Int?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen0 and 1) == 0) 0 else id,
        if ((seen0 and 2) == 0) null else email,
        if ((seen0 and 4) == 0) null else createdAt,
        if ((seen0 and 8) == 0) null else name,
        if ((seen0 and 16) == 0) null else status,
        if ((seen0 and 32) == 0) null else passwordLastUpdated,
        if ((seen0 and 64) == 0) null else username,
        if ((seen0 and 128) == 0) null else dateOfBirth,
        if ((seen0 and 256) == 0) null else pronoun,
        if ((seen0 and 512) == 0) null else iAm,
        if ((seen0 and 1024) == 0) false else receiveOccasionalEmail,
        if ((seen0 and 2048) == 0) null else imageUrl,
        if ((seen0 and 4096) == 0) null else zenlaTix,
        if ((seen0 and 8192) == 0) null else headerUrl,
        if ((seen0 and 16384) == 0) null else bio,
        if ((seen0 and 32768) == 0) false else showIAm,
        if ((seen0 and 65536) == 0) false else notifyOnMatch,
        if ((seen0 and 131072) == 0) null else friendRequestStatus,
        if ((seen0 and 262144) == 0) 0 else totalFriendsCount,
        if ((seen0 and 524288) == 0) emptyList() else healthTags as List<PeldaBex>,
        if ((seen0 and 1048576) == 0) emptyList() else supportNeeds as List<PeldaBex>,
        if ((seen0 and 2097152) == 0) emptyList() else interests as List<InterestResponse>,
        if ((seen0 and 4194304) == 0) emptyList() else iceBreakerPrompts as List<IceBreakerPrompt>,
        requireSeen(seen0, seen1, socials),
        requireSeen(seen0, seen1, homeLocation),
        if ((seen0 and 33554432) == 0) false else showHealth,
        if ((seen0 and 67108864) == 0) false else showSupportNeeds,
        if ((seen0 and 134217728) == 0) null else banner,
        if ((seen0 and 268435456) == 0) emptyList() else profileGallery as List<ProfileGalleryResponse>,
        if ((seen0 and 536870912) == 0) false else ogWelnetixBadgeFlag,
        if ((seen0 and 1073741824) == 0) false else staff,
        if ((seen0 and Int.MIN_VALUE) == 0) false else showAge,
        if ((seen1 and 1) == 0) null else age,
        if ((seen1 and 2) == 0) null else postCount
    )

    /**
     * childSerializers must keep the same order and length, 34 entries, as the constructor
     * parameters, because slot n serves the element whose presence is bit n. A property added
     * without a serializer at the matching slot would shift every later element. For example,
     * showAge at index 31 depends on the Int.MIN_VALUE test for bit 31. Nullable serializers are
     * used for the String? fields, banner, age and postCount, while the lists, socials and
     * homeLocation use non-nullable ones.
     */
    companion object {
        // Element serializers by index, as WelnetixUserProfileSerializer reads them (it takes the
        // lists, 19 to 22 and 28, from here)
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(), Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            ListSerializer(PeldaBex.serializer()),
            ListSerializer(PeldaBex.serializer()),
            ListSerializer(InterestResponseSerializer),
            ListSerializer(IceBreakerPrompt.serializer()),
            SocialResponseSerializer,
            HomeLocationResponseSerializer,
            Boolean.serializer(), Boolean.serializer(),
            ProfileBannerResponseSerializer.nullable,
            ListSerializer(ProfileGalleryResponse.serializer()),
            Boolean.serializer(), Boolean.serializer(), Boolean.serializer(),
            Int.serializer().nullable, Int.serializer().nullable,
        )

        // A required element (socials, home_location) that the input lacked fails the decoding.
        private fun <T> requireSeen(seen0: Int, seen1: Int, value: T?): T {
            // 25165824 is bits 23 and 24 (8388608 + 16777216), so the test passes only when both
            // socials and home_location were seen. Each of the two calls checks the whole mask,
            // not just the bit of its own value, so a profile lacking only home_location already
            // fails at the socials call. For example, seen0 with bit 23 set but not bit 24 masks
            // to 8388608, which differs from 25165824, so the call throws. seen1 is not tested
            // because no required element sits at index 32 or 33.
            if ((seen0 and 25165824) != 25165824) {
                // The first array holds the seen words and the second holds the required mask for
                // each word, in the order seen0 then seen1. The 0 for seen1 means nothing there is
                // required. The descriptor is passed along so the library can name the elements
                // that were missing.
                throwArrayMissingFieldException(intArrayOf(seen0, seen1), intArrayOf(25165824, 0), WelnetixUserProfileSerializer.descriptor)
            }
            // The cast is unchecked and returns value as given. This relies on the serializer
            // having decoded a non-null object for each set bit, since the primary constructor
            // takes socials and homeLocation as non-null.
            return value as T
        }
    }
}
