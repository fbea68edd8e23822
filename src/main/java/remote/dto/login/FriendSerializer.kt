// PluginGeneratedSerialDescriptor is published for generated code only, so it is not visible by default.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package remote.dto.login

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes Friend as a structure of 20 named elements. Each element's position in the
 * descriptor is the index that childSerializers, deserialize and serialize all use, so reordering
 * or inserting an element means changing all four places together. The element names are
 * snake_case keys that differ from the Friend property names; for example, date_of_birth feeds
 * dateOfBirth.
 */
object FriendSerializer : GeneratedSerializer<Friend> {
    /**
     * The serial name uses a different class name and package from Friend; 20 must match the
     * number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.login.WelnetixUser", this, 20).also {
        // Every element is added with the optional flag set to true, so input that lacks a key
        // decodes without error and the property keeps the starting value set at the top of
        // deserialize. This element gets index 0, the next one gets 1, and so on down the list.
        it.addElement("id", true)
        it.addElement("email", true)
        it.addElement("created_at", true)
        it.addElement("name", true)
        it.addElement("status", true)
        it.addElement("password_last_updated", true)
        it.addElement("username", true)
        it.addElement("date_of_birth", true)
        it.addElement("pronoun", true)
        it.addElement("i_am", true)
        it.addElement("receive_occasional_email", true)
        it.addElement("image_url", true)
        // Index 12; its value is stored in the Friend property zenlaTix, not in a property named
        // after the key.
        it.addElement("spoon_status", true)
        it.addElement("header_url", true)
        it.addElement("bio", true)
        it.addElement("show_i_am", true)
        it.addElement("notify_on_match", true)
        it.addElement("friend_request_status", true)
        // Index 18; with id at index 0, it is one of only two non-nullable elements, and its
        // default is 0 rather than null.
        it.addElement("total_friends_count", true)
        it.addElement("show_age", true)
    }

    /**
     * Serializers for elements 0 to 19 in descriptor order. Id and total_friends_count use the
     * plain Int serializer, and every other entry is a nullable String or Boolean serializer
     * matching the type its branch in deserialize decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        Boolean.serializer().nullable
    )

    /**
     * Loops over the element indices the decoder reports, stores each decoded value in a local,
     * and builds Friend once the decoder signals the end of the structure. Keys that never appear
     * keep their starting value: input holding only id 7 and name "Ann" gives id 7, name "Ann",
     * totalFriendsCount 0 and null for the other seventeen properties.
     */
    override fun deserialize(decoder: Decoder): Friend = decoder.decodeStructure(descriptor) {
        // Stays true until decodeElementIndex returns DECODE_DONE; clearing it ends the loop after
        // the current pass.
        var seen0 = true
        // Starting value for an absent id; serialize treats 0 as the default and skips it, so a
        // zero id is only written when defaults are encoded.
        var id: Int = 0
        var email: String? = null
        var createdAt: String? = null
        var name: String? = null
        var status: String? = null
        var passwordLastUpdated: String? = null
        var username: String? = null
        var dob: String? = null
        var pronoun: String? = null
        var iAm: String? = null
        var receiveOccasionalEmail: Boolean? = null
        var imageUrl: String? = null
        // Holds spoon_status, element 12, and is handed to Friend as zenlaTix.
        var zenlaTix: String? = null
        var headerUrl: String? = null
        var bio: String? = null
        var showIAm: Boolean? = null
        var notifyOnMatch: Boolean? = null
        var friendRequestStatus: String? = null
        // 0 is both the value for an absent total_friends_count and the value serialize treats as
        // the default.
        var totalFriendsCount: Int = 0
        var showAge: Boolean? = null

        while (seen0) {
            // Index values follow the addElement order in the descriptor; any index outside 0 to
            // 19 reaches the else branch, which throws UnknownFieldException with that index.
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> seen0 = false
                0 -> {
                    // Read as a primitive Int, so no previous value is passed, unlike the nullable
                    // elements.
                    id = decodeIntElement(descriptor, 0)
                }
                1 -> {
                    // The current value is passed as the previous value and the result is
                    // assigned, so if the same key is decoded twice, the later value replaces the
                    // earlier one; an explicit null decodes to null.
                    email = decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                }
                2 -> {
                    createdAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), createdAt)
                }
                3 -> {
                    name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
                }
                4 -> {
                    status = decodeNullableSerializableElement(descriptor, 4, String.serializer(), status)
                }
                5 -> {
                    passwordLastUpdated = decodeNullableSerializableElement(descriptor, 5, String.serializer(), passwordLastUpdated)
                }
                6 -> {
                    username = decodeNullableSerializableElement(descriptor, 6, String.serializer(), username)
                }
                7 -> {
                    dob = decodeNullableSerializableElement(descriptor, 7, String.serializer(), dob)
                }
                8 -> {
                    pronoun = decodeNullableSerializableElement(descriptor, 8, String.serializer(), pronoun)
                }
                9 -> {
                    iAm = decodeNullableSerializableElement(descriptor, 9, String.serializer(), iAm)
                }
                10 -> {
                    // This Boolean element and those at indices 15, 16 and 19 take the same
                    // nullable path, so both null and an absent key leave the property null.
                    receiveOccasionalEmail = decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), receiveOccasionalEmail)
                }
                11 -> {
                    imageUrl = decodeNullableSerializableElement(descriptor, 11, String.serializer(), imageUrl)
                }
                12 -> {
                    zenlaTix = decodeNullableSerializableElement(descriptor, 12, String.serializer(), zenlaTix)
                }
                13 -> {
                    headerUrl = decodeNullableSerializableElement(descriptor, 13, String.serializer(), headerUrl)
                }
                14 -> {
                    bio = decodeNullableSerializableElement(descriptor, 14, String.serializer(), bio)
                }
                15 -> {
                    showIAm = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), showIAm)
                }
                16 -> {
                    notifyOnMatch = decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), notifyOnMatch)
                }
                17 -> {
                    friendRequestStatus = decodeNullableSerializableElement(descriptor, 17, String.serializer(), friendRequestStatus)
                }
                18 -> {
                    // Like id, read as a primitive Int with no previous value.
                    totalFriendsCount = decodeIntElement(descriptor, 18)
                }
                19 -> {
                    showAge = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), showAge)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Named arguments map locals to properties, so the local dob becomes dateOfBirth and
        // zenlaTix carries the spoon_status value.
        Friend(
            id = id,
            email = email,
            createdAt = createdAt,
            name = name,
            status = status,
            passwordLastUpdated = passwordLastUpdated,
            username = username,
            dateOfBirth = dob,
            pronoun = pronoun,
            iAm = iAm,
            receiveOccasionalEmail = receiveOccasionalEmail,
            imageUrl = imageUrl,
            zenlaTix = zenlaTix,
            headerUrl = headerUrl,
            bio = bio,
            showIAm = showIAm,
            notifyOnMatch = notifyOnMatch,
            friendRequestStatus = friendRequestStatus,
            totalFriendsCount = totalFriendsCount,
            showAge = showAge,
        )
    }

    /**
     * Writes elements in index order and skips any that still holds its default (0 for the two Int
     * elements, null for the rest), unless the format asks for defaults through
     * shouldEncodeElementDefault. For a Friend with id 3 and every other property null or 0, with
     * defaults not requested, only id is written.
     */
    override fun serialize(encoder: Encoder, value: Friend) = encoder.encodeStructure(descriptor) {
        // This 0 must stay equal to the starting id in deserialize, or decoding the output would
        // not rebuild the same value.
        if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0) encodeIntElement(descriptor, 0, value.id)
        if (shouldEncodeElementDefault(descriptor, 1) || value.email != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        if (shouldEncodeElementDefault(descriptor, 2) || value.createdAt != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.createdAt)
        if (shouldEncodeElementDefault(descriptor, 3) || value.name != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.name)
        if (shouldEncodeElementDefault(descriptor, 4) || value.status != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.status)
        if (shouldEncodeElementDefault(descriptor, 5) || value.passwordLastUpdated != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.passwordLastUpdated)
        if (shouldEncodeElementDefault(descriptor, 6) || value.username != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.username)
        // The dateOfBirth property goes out under the date_of_birth key.
        if (shouldEncodeElementDefault(descriptor, 7) || value.dateOfBirth != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.dateOfBirth)
        if (shouldEncodeElementDefault(descriptor, 8) || value.pronoun != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.pronoun)
        if (shouldEncodeElementDefault(descriptor, 9) || value.iAm != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.iAm)
        if (shouldEncodeElementDefault(descriptor, 10) || value.receiveOccasionalEmail != null) encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.receiveOccasionalEmail)
        if (shouldEncodeElementDefault(descriptor, 11) || value.imageUrl != null) encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.imageUrl)
        // zenlaTix is written under spoon_status, the reverse of the mapping in deserialize.
        if (shouldEncodeElementDefault(descriptor, 12) || value.zenlaTix != null) encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.zenlaTix)
        if (shouldEncodeElementDefault(descriptor, 13) || value.headerUrl != null) encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.headerUrl)
        if (shouldEncodeElementDefault(descriptor, 14) || value.bio != null) encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.bio)
        if (shouldEncodeElementDefault(descriptor, 15) || value.showIAm != null) encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.showIAm)
        if (shouldEncodeElementDefault(descriptor, 16) || value.notifyOnMatch != null) encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.notifyOnMatch)
        if (shouldEncodeElementDefault(descriptor, 17) || value.friendRequestStatus != null) encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.friendRequestStatus)
        // A count of 0 is left out unless defaults are encoded; reading it back still gives 0
        // through the starting value in deserialize.
        if (shouldEncodeElementDefault(descriptor, 18) || value.totalFriendsCount != 0) encodeIntElement(descriptor, 18, value.totalFriendsCount)
        if (shouldEncodeElementDefault(descriptor, 19) || value.showAge != null) encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), value.showAge)
    }
}
