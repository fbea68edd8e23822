// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import profilebanner.ProfileBannerResponse
import profilebanner.ProfileBannerResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written counterpart of a kotlinx.serialization plugin serializer for WelnetixUserProfile.
 * Element indices 0..33 are shared by the descriptor, childSerializers, deserialize and serialize,
 * so reordering or inserting an element in one place means renumbering all four, including the bit
 * masks.
 */
@OptIn(InternalSerializationApi::class)
object WelnetixUserProfileSerializer : GeneratedSerializer<WelnetixUserProfile> {

    /**
     * Declared without an initializer, so the init block below must assign it exactly once.
     * Deserialize and serialize read it on every call and pass it to each element read or write,
     * which is how the format maps an element index to its serial name.
     */
    override val descriptor: SerialDescriptor

    /**
     * Builds the descriptor once, when the object is first used. Passing this lets the descriptor
     * obtain the element descriptors from childSerializers. That array therefore has to list its
     * serializers in the same order as the names added below.
     */
    init {
        // The third argument, 34, must equal the number of addElement calls, because indices 0 to
        // 33 are assigned in call order.
        val generatedDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.welnetix.remote.dto.response.profile.WelnetixUserProfile",
                this,
                34,
            )
        // The second argument marks an element optional, meaning input may leave it out. In
        // serialize, optional elements are skipped when they hold their default value and the
        // format does not ask for defaults.
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("email", true)
        generatedDescriptor.addElement("created_at", true)
        generatedDescriptor.addElement("name", true)
        generatedDescriptor.addElement("status", true)
        generatedDescriptor.addElement("password_last_updated", true)
        generatedDescriptor.addElement("username", true)
        generatedDescriptor.addElement("date_of_birth", true)
        generatedDescriptor.addElement("pronoun", true)
        generatedDescriptor.addElement("i_am", true)
        generatedDescriptor.addElement("receive_occasional_email", true)
        generatedDescriptor.addElement("image_url", true)
        // Element 12 is written and read under the serial name spoon_status, but the profile holds
        // it as zenlaTix.
        generatedDescriptor.addElement("spoon_status", true)
        generatedDescriptor.addElement("header_url", true)
        generatedDescriptor.addElement("bio", true)
        generatedDescriptor.addElement("show_i_am", true)
        generatedDescriptor.addElement("notify_on_match", true)
        generatedDescriptor.addElement("friend_request_status", true)
        generatedDescriptor.addElement("total_friends_count", true)
        generatedDescriptor.addElement("health_tags", true)
        generatedDescriptor.addElement("support_needs_version_two", true)
        generatedDescriptor.addElement("interests", true)
        generatedDescriptor.addElement("ice_breaker_prompts", true)
        // socials and home_location are the only two elements added as required. Serialize writes
        // both of them on every call, and deserialize reads them without a nullable wrapper.
        generatedDescriptor.addElement("socials", false)
        generatedDescriptor.addElement("home_location", false)
        generatedDescriptor.addElement("show_health", true)
        generatedDescriptor.addElement("show_support_needs", true)
        generatedDescriptor.addElement("banner", true)
        generatedDescriptor.addElement("profile_gallery", true)
        generatedDescriptor.addElement("og_welnetix_badge_flag", true)
        generatedDescriptor.addElement("staff", true)
        generatedDescriptor.addElement("show_age", true)
        generatedDescriptor.addElement("age", true)
        generatedDescriptor.addElement("post_count", true)
        // Assigned only after all 34 elements are added, so the property never exposes a partly
        // filled descriptor.
        descriptor = generatedDescriptor
    }

    /**
     * Returns one serializer per element, where array position equals element index. String and
     * Int elements that may be null get a .nullable wrapper, which lets null pass through as a
     * value. id (0) and total_friends_count (18) use the plain Int serializer, and the eight
     * boolean flags share one Boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list-typed elements, 19 to 22 and 28, take their serializers from this shared array
        // at the same indices. The array must keep those slots, because deserialize and serialize
        // read the same slots.
        val childSerializers = WelnetixUserProfile.childSerializers
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        // Each nullable String element gets its own named wrapper over the one stringSerializer,
        // only so the positional array below reads clearly; the wrappers behave the same.
        val emailSerializer = stringSerializer.nullable
        val createdAtSerializer = stringSerializer.nullable
        val nameSerializer = stringSerializer.nullable
        val statusSerializer = stringSerializer.nullable
        val passwordLastUpdatedSerializer = stringSerializer.nullable
        val usernameSerializer = stringSerializer.nullable
        val dateOfBirthSerializer = stringSerializer.nullable
        val pronounSerializer = stringSerializer.nullable
        val iAmSerializer = stringSerializer.nullable
        val imageUrlSerializer = stringSerializer.nullable
        // Serializer for element 12, whose serial name is spoon_status.
        val zenlaTixSerializer = stringSerializer.nullable
        val headerUrlSerializer = stringSerializer.nullable
        val bioSerializer = stringSerializer.nullable
        val friendRequestStatusSerializer = stringSerializer.nullable
        // List serializers are reused from the shared array by index rather than built here, so
        // they are the same instances that deserialize and serialize use.
        val healthTagsSerializer: KSerializer<*> = childSerializers[19]
        val supportNeedsSerializer: KSerializer<*> = childSerializers[20]
        val interestsSerializer: KSerializer<*> = childSerializers[21]
        val iceBreakerPromptsSerializer: KSerializer<*> = childSerializers[22]
        // The banner may be null, unlike socials and home location, whose serializers are used
        // unwrapped below.
        val bannerSerializer = ProfileBannerResponseSerializer.nullable
        val profileGallerySerializer: KSerializer<*> = childSerializers[28]
        // age and post_count may be null, so they wrap the same Int serializer that id and
        // total_friends_count use unwrapped.
        val ageSerializer = intSerializer.nullable
        val postCountSerializer = intSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        // Positions matter: the first entry serves element 0 (id) and the last serves element 33
        // (post_count). Inserting an entry without a matching addElement shifts every later
        // element onto the wrong serializer.
        return arrayOf(
            intSerializer,
            emailSerializer,
            createdAtSerializer,
            nameSerializer,
            statusSerializer,
            passwordLastUpdatedSerializer,
            usernameSerializer,
            dateOfBirthSerializer,
            pronounSerializer,
            iAmSerializer,
            booleanSerializer,
            imageUrlSerializer,
            zenlaTixSerializer,
            headerUrlSerializer,
            bioSerializer,
            booleanSerializer,
            booleanSerializer,
            friendRequestStatusSerializer,
            intSerializer,
            healthTagsSerializer,
            supportNeedsSerializer,
            interestsSerializer,
            iceBreakerPromptsSerializer,
            SocialResponseSerializer,
            HomeLocationResponseSerializer,
            booleanSerializer,
            booleanSerializer,
            bannerSerializer,
            profileGallerySerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            ageSerializer,
            postCountSerializer,
        )
    }

    /**
     * This serializer takes no type arguments, so there are no type argument serializers to
     * report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the decoder yields them and keeps the latest value of each
     * in a local variable. It records which indices were read in seen0 and seen1, and builds the
     * profile only after the decoder reports the end of the structure. Elements that never appear
     * keep their starting value here: 0, false or null.
     */
    override fun deserialize(
        decoder: Decoder,
    ): WelnetixUserProfile {
        val serialDescriptor = descriptor
        // Opens the structure; it must be paired with the endStructure call after the loop.
        val composite =
            decoder.beginStructure(
                serialDescriptor,
            )
        // Same shared array that childSerializers reads; indices 19 to 22 and 28 are used below
        // for the list elements.
        val childSerializers = WelnetixUserProfile.childSerializers
        // Nullable locals start at null and are handed back as the previous value to each decode
        // call. If an element appears twice, the decoder is given what was read the first time;
        // otherwise null is passed.
        var iceBreakerPrompts: List<*>? = null
        var banner: ProfileBannerResponse? = null
        var homeLocation: HomeLocationResponse? = null
        var socials: SocialResponse? = null
        var profileGallery: List<*>? = null
        var age: Int? = null
        var postCount: Int? = null
        var friendRequestStatus: String? = null
        var healthTags: List<*>? = null
        var supportNeeds: List<*>? = null
        var interests: List<*>? = null
        var email: String? = null
        var createdAt: String? = null
        var name: String? = null
        var status: String? = null
        var passwordLastUpdated: String? = null
        var username: String? = null
        var dateOfBirth: String? = null
        var pronoun: String? = null
        var iAm: String? = null
        var imageUrl: String? = null
        var zenlaTix: String? = null
        var headerUrl: String? = null
        var bio: String? = null
        // Bit masks of the elements that were present: seen0 covers 0..31, seen1 covers 32..33
        var seen0 = 0
        // Worked example: for input holding only id, email and post_count, the loop ends with
        // seen0 = 1 or 2 = 3 and seen1 = 2.
        var seen1 = 0
        // Non-null Int and Boolean elements start at 0 and false. These are also the values
        // serialize treats as defaults and leaves out.
        var id = 0
        var receiveOccasionalEmail = false
        var showIAm = false
        var notifyOnMatch = false
        var totalFriendsCount = 0
        var showHealth = false
        var showSupportNeeds = false
        // Cleared only by the end marker -1. Every other index either reads an element and loops
        // again, or throws.
        var decoding = true
        var ogWelnetixBadgeFlag = false
        var staff = false
        var showAge = false
        while (decoding) {
            // The decoder returns the next element's index, or -1 once the structure is finished.
            // Any other value outside 0 to 33 falls into the else branch and throws
            // UnknownFieldException carrying that index.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    // continue re-tests the loop condition, which is now false, so the loop exits
                    // without touching any variable.
                    decoding = false
                    continue
                }

                0 -> {
                    // Each index i sets bit i of seen0 using the value 1 shl i: index 0 gives 1,
                    // index 10 gives 1024 and index 18 gives 262144. Setting a bit again changes
                    // nothing, so a repeated element only replaces the stored value.
                    id = composite.decodeIntElement(serialDescriptor, 0)
                    seen0 = seen0 or 1
                }

                1 -> {
                    // Nullable String elements use decodeNullableSerializableElement. An explicit
                    // null in the input yields null and still sets the element's bit, whereas a
                    // missing element leaves null with the bit clear.
                    email =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            1,
                            String.serializer(),
                            email,
                        )
                    // 1 shl 1 = 2.
                    seen0 = seen0 or 2
                }

                2 -> {
                    createdAt =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            2,
                            String.serializer(),
                            createdAt,
                        )
                    seen0 = seen0 or 4
                }

                3 -> {
                    name =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            3,
                            String.serializer(),
                            name,
                        )
                    seen0 = seen0 or 8
                }

                4 -> {
                    status =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            4,
                            String.serializer(),
                            status,
                        )
                    seen0 = seen0 or 16
                }

                5 -> {
                    passwordLastUpdated =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            5,
                            String.serializer(),
                            passwordLastUpdated,
                        )
                    seen0 = seen0 or 32
                }

                6 -> {
                    username =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            6,
                            String.serializer(),
                            username,
                        )
                    seen0 = seen0 or 64
                }

                7 -> {
                    dateOfBirth =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            7,
                            String.serializer(),
                            dateOfBirth,
                        )
                    seen0 = seen0 or 128
                }

                8 -> {
                    pronoun =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            8,
                            String.serializer(),
                            pronoun,
                        )
                    seen0 = seen0 or 256
                }

                9 -> {
                    iAm =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            9,
                            String.serializer(),
                            iAm,
                        )
                    seen0 = seen0 or 512
                }

                10 -> {
                    // Boolean flags use the primitive read, which has no null case; the decoder
                    // decides what happens on a null or non-boolean token.
                    receiveOccasionalEmail = composite.decodeBooleanElement(serialDescriptor, 10)
                    seen0 = seen0 or 1024
                }

                11 -> {
                    imageUrl =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            11,
                            String.serializer(),
                            imageUrl,
                        )
                    seen0 = seen0 or 2048
                }

                12 -> {
                    // Element 12 arrives under the serial name spoon_status.
                    zenlaTix =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            12,
                            String.serializer(),
                            zenlaTix,
                        )
                    seen0 = seen0 or 4096
                }

                13 -> {
                    headerUrl =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            13,
                            String.serializer(),
                            headerUrl,
                        )
                    seen0 = seen0 or 8192
                }

                14 -> {
                    bio =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            14,
                            String.serializer(),
                            bio,
                        )
                    seen0 = seen0 or 16384
                }

                15 -> {
                    showIAm = composite.decodeBooleanElement(serialDescriptor, 15)
                    seen0 = seen0 or 32768
                }

                16 -> {
                    notifyOnMatch = composite.decodeBooleanElement(serialDescriptor, 16)
                    seen0 = seen0 or 65536
                }

                17 -> {
                    friendRequestStatus =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            17,
                            String.serializer(),
                            friendRequestStatus,
                        )
                    seen0 = seen0 or 131072
                }

                18 -> {
                    // 1 shl 18 = 262144.
                    totalFriendsCount = composite.decodeIntElement(serialDescriptor, 18)
                    seen0 = seen0 or 262144
                }

                // List elements are decoded with the serializer from the shared array at the same
                // index. That array is typed KSerializer<*>, so the result comes back untyped. The
                // cast to List<*>? checks at run time only that the result is a list, not the type
                // of its entries.
                19 -> {
                    healthTags =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            19,
                            childSerializers[19],
                            healthTags,
                        ) as List<*>?
                    seen0 = seen0 or 524288
                }

                20 -> {
                    supportNeeds =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            20,
                            childSerializers[20],
                            supportNeeds,
                        ) as List<*>?
                    seen0 = seen0 or 1048576
                }

                21 -> {
                    interests =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            21,
                            childSerializers[21],
                            interests,
                        ) as List<*>?
                    seen0 = seen0 or 2097152
                }

                22 -> {
                    iceBreakerPrompts =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            22,
                            childSerializers[22],
                            iceBreakerPrompts,
                        ) as List<*>?
                    seen0 = seen0 or 4194304
                }

                23 -> {
                    // socials is read with its serializer directly rather than through a nullable
                    // variant, matching the entry at index 23 in childSerializers.
                    socials =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            23,
                            SocialResponseSerializer,
                            socials,
                        )
                    // 1 shl 23 = 8388608. This bit stays clear when socials never appears, and
                    // socials is then passed to the constructor as null.
                    seen0 = seen0 or 8388608
                }

                24 -> {
                    homeLocation =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            24,
                            HomeLocationResponseSerializer,
                            homeLocation,
                        )
                    // 1 shl 24 = 16777216; as with socials, an absent home location leaves this
                    // bit clear and the value null.
                    seen0 = seen0 or 16777216
                }

                25 -> {
                    showHealth = composite.decodeBooleanElement(serialDescriptor, 25)
                    seen0 = seen0 or 33554432
                }

                26 -> {
                    showSupportNeeds = composite.decodeBooleanElement(serialDescriptor, 26)
                    seen0 = seen0 or 67108864
                }

                27 -> {
                    // The banner uses the nullable read, so a null banner in the input sets bit 27
                    // (134217728) and leaves banner null.
                    banner =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            27,
                            ProfileBannerResponseSerializer,
                            banner,
                        )
                    seen0 = seen0 or 134217728
                }

                28 -> {
                    // 1 shl 28 = 268435456; this uses the same shared-array read and cast as
                    // elements 19 to 22.
                    profileGallery =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            28,
                            childSerializers[28],
                            profileGallery,
                        ) as List<*>?
                    seen0 = seen0 or 268435456
                }

                29 -> {
                    ogWelnetixBadgeFlag = composite.decodeBooleanElement(serialDescriptor, 29)
                    seen0 = seen0 or 536870912
                }

                30 -> {
                    staff = composite.decodeBooleanElement(serialDescriptor, 30)
                    seen0 = seen0 or 1073741824
                }

                31 -> {
                    showAge = composite.decodeBooleanElement(serialDescriptor, 31)
                    // Bit 31 is the sign bit of an Int, so 1 shl 31 equals Int.MIN_VALUE. After
                    // element 31 is read, seen0 is negative, and if all 32 low elements were read,
                    // seen0 is -1.
                    seen0 = seen0 or Int.MIN_VALUE
                }

                32 -> {
                    // Indices 32 and 33 no longer fit in seen0, so they use seen1 counted from 32:
                    // age sets 1 shl (32 - 32) = 1 and post_count sets 2.
                    age =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            32,
                            Int.serializer(),
                            age,
                        )
                    seen1 = seen1 or 1
                }

                33 -> {
                    postCount =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            33,
                            Int.serializer(),
                            postCount,
                        )
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(
                    index,
                )
            }
        }
        // Closes the structure opened above. It follows the loop so the format finishes reading
        // the object before the profile is built.
        composite.endStructure(
            serialDescriptor,
        )
        // The two masks come first, then the 34 values in element order 0 to 33, then a trailing
        // null. The masks tell which values were read and which are only the starting values set
        // above.
        return WelnetixUserProfile(
            seen0,
            seen1,
            id,
            email,
            createdAt,
            name,
            status,
            passwordLastUpdated,
            username,
            dateOfBirth,
            pronoun,
            iAm,
            receiveOccasionalEmail,
            imageUrl,
            zenlaTix,
            headerUrl,
            bio,
            showIAm,
            notifyOnMatch,
            friendRequestStatus,
            totalFriendsCount,
            healthTags,
            supportNeeds,
            interests,
            iceBreakerPrompts,
            socials,
            homeLocation,
            showHealth,
            showSupportNeeds,
            banner,
            profileGallery,
            ogWelnetixBadgeFlag,
            staff,
            showAge,
            age,
            postCount,
            null,
        )
    }

    /**
     * Writes elements in index order 0 to 33. Each element except socials and home_location is
     * written only when shouldEncodeElementDefault returns true for it or its value differs from
     * the default assumed here: 0, false, null or an empty list. Example: with a format that does
     * not encode defaults, a profile with id 7 and email null writes id but not email. The
     * suppression covers the KSerializer<Any?> casts below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: WelnetixUserProfile,
    ) {
        val serialDescriptor = descriptor
        // Opened here and closed by endStructure at the end; every element write must fall between
        // the two.
        val composite = encoder.beginStructure(
            serialDescriptor,
        )
        // Asks the format whether element 0 should be written even when it holds its default; the
        // value test that follows covers the non-default case.
        val shouldEncodeId = composite.shouldEncodeElementDefault(serialDescriptor, 0)
        val id = value.id
        // 0 is treated as the default for id. A profile with id 0 leaves it out unless the format
        // asks for defaults, and a reader that finds no id keeps its starting value of 0.
        if (shouldEncodeId || id != 0) {
            composite.encodeIntElement(
                serialDescriptor,
                0,
                id,
            )
        }
        val shouldEncodeEmail = composite.shouldEncodeElementDefault(serialDescriptor, 1)
        val email = value.email
        // For nullable String elements the default is null, so any non-null value is written.
        if (shouldEncodeEmail || email != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                String.serializer(),
                email,
            )
        }
        val shouldEncodeCreatedAt = composite.shouldEncodeElementDefault(serialDescriptor, 2)
        val createdAt = value.createdAt
        if (shouldEncodeCreatedAt || createdAt != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                String.serializer(),
                createdAt,
            )
        }
        val shouldEncodeName = composite.shouldEncodeElementDefault(serialDescriptor, 3)
        val name = value.name
        if (shouldEncodeName || name != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                3,
                String.serializer(),
                name,
            )
        }
        val shouldEncodeStatus = composite.shouldEncodeElementDefault(serialDescriptor, 4)
        val status = value.status
        if (shouldEncodeStatus || status != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                4,
                String.serializer(),
                status,
            )
        }
        val shouldEncodePasswordLastUpdated = composite.shouldEncodeElementDefault(serialDescriptor, 5)
        val passwordLastUpdated = value.passwordLastUpdated
        if (shouldEncodePasswordLastUpdated || passwordLastUpdated != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                5,
                String.serializer(),
                passwordLastUpdated,
            )
        }
        val shouldEncodeUsername = composite.shouldEncodeElementDefault(serialDescriptor, 6)
        val username = value.username
        if (shouldEncodeUsername || username != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                6,
                String.serializer(),
                username,
            )
        }
        val shouldEncodeDateOfBirth = composite.shouldEncodeElementDefault(serialDescriptor, 7)
        val dateOfBirth = value.dateOfBirth
        if (shouldEncodeDateOfBirth || dateOfBirth != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                7,
                String.serializer(),
                dateOfBirth,
            )
        }
        val shouldEncodePronoun = composite.shouldEncodeElementDefault(serialDescriptor, 8)
        val pronoun = value.pronoun
        if (shouldEncodePronoun || pronoun != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                8,
                String.serializer(),
                pronoun,
            )
        }
        val shouldEncodeIAm = composite.shouldEncodeElementDefault(serialDescriptor, 9)
        val iAm = value.iAm
        if (shouldEncodeIAm || iAm != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                9,
                String.serializer(),
                iAm,
            )
        }
        val shouldEncodeReceiveOccasionalEmail = composite.shouldEncodeElementDefault(serialDescriptor, 10)
        val receiveOccasionalEmail = value.receiveOccasionalEmail
        // Boolean flags default to false, so the bare value works as the test: true is always
        // written, and false only when the format asks for defaults.
        if (shouldEncodeReceiveOccasionalEmail || receiveOccasionalEmail) {
            composite.encodeBooleanElement(
                serialDescriptor,
                10,
                receiveOccasionalEmail,
            )
        }
        val shouldEncodeImageUrl = composite.shouldEncodeElementDefault(serialDescriptor, 11)
        val imageUrl = value.imageUrl
        if (shouldEncodeImageUrl || imageUrl != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                11,
                String.serializer(),
                imageUrl,
            )
        }
        val shouldEncodeZenlaTix = composite.shouldEncodeElementDefault(serialDescriptor, 12)
        // Element 12, written under the serial name spoon_status.
        val zenlaTix = value.zenlaTix
        if (shouldEncodeZenlaTix || zenlaTix != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                12,
                String.serializer(),
                zenlaTix,
            )
        }
        val shouldEncodeHeaderUrl = composite.shouldEncodeElementDefault(serialDescriptor, 13)
        val headerUrl = value.headerUrl
        if (shouldEncodeHeaderUrl || headerUrl != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                13,
                String.serializer(),
                headerUrl,
            )
        }
        val shouldEncodeBio = composite.shouldEncodeElementDefault(serialDescriptor, 14)
        val bio = value.bio
        if (shouldEncodeBio || bio != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                14,
                String.serializer(),
                bio,
            )
        }
        val shouldEncodeShowIAm = composite.shouldEncodeElementDefault(serialDescriptor, 15)
        val showIAm = value.showIAm
        if (shouldEncodeShowIAm || showIAm) {
            composite.encodeBooleanElement(
                serialDescriptor,
                15,
                showIAm,
            )
        }
        val shouldEncodeNotifyOnMatch = composite.shouldEncodeElementDefault(serialDescriptor, 16)
        val notifyOnMatch = value.notifyOnMatch
        if (shouldEncodeNotifyOnMatch || notifyOnMatch) {
            composite.encodeBooleanElement(
                serialDescriptor,
                16,
                notifyOnMatch,
            )
        }
        val shouldEncodeFriendRequestStatus = composite.shouldEncodeElementDefault(serialDescriptor, 17)
        val friendRequestStatus = value.friendRequestStatus
        if (shouldEncodeFriendRequestStatus || friendRequestStatus != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                17,
                String.serializer(),
                friendRequestStatus,
            )
        }
        val shouldEncodeTotalFriendsCount = composite.shouldEncodeElementDefault(serialDescriptor, 18)
        val totalFriendsCount = value.totalFriendsCount
        // Same rule as id: a friend count of 0 is skipped unless defaults are requested.
        if (shouldEncodeTotalFriendsCount || totalFriendsCount != 0) {
            composite.encodeIntElement(
                serialDescriptor,
                18,
                totalFriendsCount,
            )
        }
        val shouldEncodeHealthTags = composite.shouldEncodeElementDefault(serialDescriptor, 19)
        // One empty list serves as the default for all five list elements (19 to 22 and 28). The
        // test uses !=, which compares lists by content, so any empty list counts as the default
        // and is skipped whatever its implementation. A list with one entry is written.
        val defaultList = emptyList<Any?>()
        // The shared serializers are typed KSerializer<*>, so each is cast to KSerializer<Any?>
        // before use. The entry at each index must accept the list type held in that property.
        val childSerializers = WelnetixUserProfile.childSerializers
        val healthTags = value.healthTags
        if (shouldEncodeHealthTags || healthTags != defaultList) {
            composite.encodeSerializableElement(
                serialDescriptor,
                19,
                childSerializers[19] as KSerializer<Any?>,
                healthTags,
            )
        }
        val shouldEncodeSupportNeeds = composite.shouldEncodeElementDefault(serialDescriptor, 20)
        val supportNeeds = value.supportNeeds
        if (shouldEncodeSupportNeeds || supportNeeds != defaultList) {
            composite.encodeSerializableElement(
                serialDescriptor,
                20,
                childSerializers[20] as KSerializer<Any?>,
                supportNeeds,
            )
        }
        val shouldEncodeInterests = composite.shouldEncodeElementDefault(serialDescriptor, 21)
        val interests = value.interests
        if (shouldEncodeInterests || interests != defaultList) {
            composite.encodeSerializableElement(
                serialDescriptor,
                21,
                childSerializers[21] as KSerializer<Any?>,
                interests,
            )
        }
        val shouldEncodeIceBreakerPrompts = composite.shouldEncodeElementDefault(serialDescriptor, 22)
        val iceBreakerPrompts = value.iceBreakerPrompts
        if (shouldEncodeIceBreakerPrompts || iceBreakerPrompts != defaultList) {
            composite.encodeSerializableElement(
                serialDescriptor,
                22,
                childSerializers[22] as KSerializer<Any?>,
                iceBreakerPrompts,
            )
        }
        // socials and home_location have no default test. They are written on every call, matching
        // their required flag in the descriptor, with the same unwrapped serializers that
        // childSerializers lists at 23 and 24.
        composite.encodeSerializableElement(
            serialDescriptor,
            23,
            SocialResponseSerializer,
            value.socials,
        )
        composite.encodeSerializableElement(
            serialDescriptor,
            24,
            HomeLocationResponseSerializer,
            value.homeLocation,
        )
        val shouldEncodeShowHealth = composite.shouldEncodeElementDefault(serialDescriptor, 25)
        val showHealth = value.showHealth
        if (shouldEncodeShowHealth || showHealth) {
            composite.encodeBooleanElement(
                serialDescriptor,
                25,
                showHealth,
            )
        }
        val shouldEncodeShowSupportNeeds = composite.shouldEncodeElementDefault(serialDescriptor, 26)
        val showSupportNeeds = value.showSupportNeeds
        if (shouldEncodeShowSupportNeeds || showSupportNeeds) {
            composite.encodeBooleanElement(
                serialDescriptor,
                26,
                showSupportNeeds,
            )
        }
        val shouldEncodeBanner = composite.shouldEncodeElementDefault(serialDescriptor, 27)
        val profileBannerResponse = value.banner
        // banner defaults to null, like the String elements, and is written with the same
        // serializer the decoder uses.
        if (shouldEncodeBanner || profileBannerResponse != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                27,
                ProfileBannerResponseSerializer,
                profileBannerResponse,
            )
        }
        val shouldEncodeProfileGallery = composite.shouldEncodeElementDefault(serialDescriptor, 28)
        val profileGallery = value.profileGallery
        if (shouldEncodeProfileGallery || profileGallery != defaultList) {
            composite.encodeSerializableElement(
                serialDescriptor,
                28,
                childSerializers[28] as KSerializer<Any?>,
                profileGallery,
            )
        }
        val shouldEncodeOgWelnetixBadgeFlag = composite.shouldEncodeElementDefault(serialDescriptor, 29)
        val ogWelnetixBadgeFlag = value.ogWelnetixBadgeFlag
        if (shouldEncodeOgWelnetixBadgeFlag || ogWelnetixBadgeFlag) {
            composite.encodeBooleanElement(
                serialDescriptor,
                29,
                ogWelnetixBadgeFlag,
            )
        }
        val shouldEncodeStaff = composite.shouldEncodeElementDefault(serialDescriptor, 30)
        val staff = value.staff
        if (shouldEncodeStaff || staff) {
            composite.encodeBooleanElement(
                serialDescriptor,
                30,
                staff,
            )
        }
        // show_age is element 31, which occupies the sign bit of seen0 on the reading side.
        val shouldEncodeShowAge = composite.shouldEncodeElementDefault(serialDescriptor, 31)
        val showAge = value.showAge
        if (shouldEncodeShowAge || showAge) {
            composite.encodeBooleanElement(
                serialDescriptor,
                31,
                showAge,
            )
        }
        val shouldEncodeAge = composite.shouldEncodeElementDefault(serialDescriptor, 32)
        val age = value.age
        // age is a nullable Int, so 0 is written and only null counts as the default; post_count
        // below follows the same rule.
        if (shouldEncodeAge || age != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                32,
                Int.serializer(),
                age,
            )
        }
        val shouldEncodePostCount = composite.shouldEncodeElementDefault(serialDescriptor, 33)
        val postCount = value.postCount
        if (shouldEncodePostCount || postCount != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                33,
                Int.serializer(),
                postCount,
            )
        }
        // Must come after the last element write; it ends the object opened by beginStructure.
        composite.endStructure(
            serialDescriptor,
        )
    }
}
