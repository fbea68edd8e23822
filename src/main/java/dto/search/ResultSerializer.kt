// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dto.search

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
 * Converts SearchUserResult to and from a structured format by mapping seventeen optional keys,
 * every one nullable, onto element indices 0 through 16. The descriptor fixes each key's index.
 * childSerializers, the when branches in deserialize, the bit values added to seen and the if
 * blocks in serialize all follow that same order, so a key that is added or moved has to change in
 * each of those places. deserialize fills one local per key and passes the presence mask to the
 * SearchUserResult constructor that accepts it. serialize writes the properties back in index
 * order, leaving out nulls unless the encoder asks for defaults.
 */
@OptIn(InternalSerializationApi::class)
public object ResultSerializer : GeneratedSerializer<SearchUserResult> {
    /**
     * The 17 passed here must equal the number of addElement calls below. The true flag marks
     * every element optional, so input may omit any key without a missing-field error, and the
     * matching property then stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.welnetix.remote.dto.response.search.SearchUserResponse.Result", this, 17
    ).apply {
        addElement("bio", true)
        addElement("created_at", true)
        addElement("date_of_birth", true)
        addElement("email", true)
        addElement("header_url", true)
        addElement("i_am", true)
        addElement("id", true)
        addElement("image_url", true)
        addElement("name", true)
        addElement("notify_on_match", true)
        addElement("password_last_updated", true)
        addElement("pronoun", true)
        addElement("receive_occasional_email", true)
        addElement("show_i_am", true)
        // Index 14 is read from and written to the key "spoon_status", but its value lives in the
        // property zenlaTix.
        addElement("spoon_status", true)
        addElement("status", true)
        addElement("username", true)
    }

    /**
     * Returns one serializer per element in descriptor order and must stay aligned with the
     * addElement calls. Entry 6 (id) is Int, entries 9, 12 and 13 are Boolean, and the rest are
     * String, each wrapped in nullable so an explicit null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * SearchUserResult has no type parameters, so there are no serializers to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the decoder yields them until it reports the end, then
     * builds the result. Example: input holding only "id" and "username" leaves the other fifteen
     * locals null and finishes with seen = 64 or 65536 = 65600.
     */
    override fun deserialize(decoder: Decoder): SearchUserResult {
        val descriptor = this.descriptor
        // The structure opened here is closed by endStructure after the loop, and every element
        // read must happen between the two calls.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n of seen records that element n was present in the input.
        var seen = 0
        // Each local starts null, which is the value a key missing from the input ends up with.
        var bio: String? = null
        var createdAt: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var headerUrl: String? = null
        var iAm: String? = null
        var id: Int? = null
        var imageUrl: String? = null
        var name: String? = null
        var notifyOnMatch: Boolean? = null
        var passwordLastUpdated: String? = null
        var pronoun: String? = null
        var receiveOccasionalEmail: Boolean? = null
        var showIAm: Boolean? = null
        var zenlaTix: String? = null
        var status: String? = null
        var username: String? = null
        // The loop ends only when decodeElementIndex returns -1, the library's signal that no
        // elements remain.
        var readMore = true
        while (readMore) {
            // Decoders may report elements in input order rather than declaration order, so each
            // branch stands alone and none assumes an earlier one ran.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than -1 through 16 stops decoding with UnknownFieldException.
            when (index) {
                -1 -> readMore = false
                0 -> {
                    // The current value is handed in as the previous one. If a key repeats, this
                    // branch runs again and the later value replaces the earlier one.
                    bio = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), bio
                    )
                    // Branch n sets the bit worth 2 to the power n: 1 for index 0, 2 for index 1,
                    // and so on up to 65536 for index 16.
                    seen = seen or 1
                }
                1 -> {
                    createdAt = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), createdAt
                    )
                    seen = seen or 2
                }
                2 -> {
                    dateOfBirth = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), dateOfBirth
                    )
                    seen = seen or 4
                }
                3 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), email
                    )
                    seen = seen or 8
                }
                4 -> {
                    headerUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), headerUrl
                    )
                    seen = seen or 16
                }
                5 -> {
                    iAm = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), iAm
                    )
                    seen = seen or 32
                }
                6 -> {
                    // id is the only element read with Int.serializer(), so a token the decoder
                    // cannot read as an Int fails inside this call.
                    id = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 6, Int.serializer(), id
                    )
                    seen = seen or 64
                }
                7 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), imageUrl
                    )
                    seen = seen or 128
                }
                8 -> {
                    name = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 8, String.serializer(), name
                    )
                    seen = seen or 256
                }
                9 -> {
                    notifyOnMatch = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 9, Boolean.serializer(), notifyOnMatch
                    )
                    seen = seen or 512
                }
                10 -> {
                    passwordLastUpdated = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 10, String.serializer(), passwordLastUpdated
                    )
                    seen = seen or 1024
                }
                11 -> {
                    pronoun = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 11, String.serializer(), pronoun
                    )
                    seen = seen or 2048
                }
                12 -> {
                    receiveOccasionalEmail = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 12, Boolean.serializer(), receiveOccasionalEmail
                    )
                    seen = seen or 4096
                }
                13 -> {
                    showIAm = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 13, Boolean.serializer(), showIAm
                    )
                    seen = seen or 8192
                }
                14 -> {
                    // Element 14 ("spoon_status") lands in zenlaTix, and its bit 16384 is what the
                    // SearchUserResult constructor checks for that property.
                    zenlaTix = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 14, String.serializer(), zenlaTix
                    )
                    seen = seen or 16384
                }
                15 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 15, String.serializer(), status
                    )
                    seen = seen or 32768
                }
                16 -> {
                    username = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 16, String.serializer(), username
                    )
                    // 65536 is the highest bit, so with all seventeen keys present seen reaches
                    // 131071.
                    seen = seen or 65536
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The trailing null fills the SerializationConstructorMarker parameter, which picks the
        // constructor taking seen. In that constructor, every property whose bit is clear is set
        // to null.
        return SearchUserResult(seen, bio, createdAt, dateOfBirth, email, headerUrl, iAm, id, imageUrl, name, notifyOnMatch, passwordLastUpdated, pronoun, receiveOccasionalEmail, showIAm, zenlaTix, status, username, null)
    }

    /**
     * Writes elements in index order 0 to 16. A property is emitted when it is non-null or when
     * shouldEncodeElementDefault returns true for its index. Because every default is null, an
     * encoder that declines defaults leaves null properties out of the output entirely.
     */
    override fun serialize(encoder: Encoder, value: SearchUserResult) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val bio = value.bio
        // Example: with bio = null and defaults declined, both tests fail and no "bio" key is
        // written. With bio = "hi", the key is written whatever the encoder's setting.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || bio != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), bio)
        }
        val createdAt = value.createdAt
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || createdAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), createdAt)
        }
        val dateOfBirth = value.dateOfBirth
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 2
            ) || dateOfBirth != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), dateOfBirth)
        }
        val email = value.email
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), email)
        }
        val headerUrl = value.headerUrl
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 4
            ) || headerUrl != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), headerUrl)
        }
        val iAm = value.iAm
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || iAm != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), iAm)
        }
        val id = value.id
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || id != null) {
            // Int.serializer() here matches entry 6 of childSerializers and the Int read in
            // deserialize.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), id)
        }
        val imageUrl = value.imageUrl
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), imageUrl)
        }
        val name = value.name
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), name)
        }
        val notifyOnMatch = value.notifyOnMatch
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 9
            ) || notifyOnMatch != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), notifyOnMatch)
        }
        val passwordLastUpdated = value.passwordLastUpdated
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 10
            ) || passwordLastUpdated != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), passwordLastUpdated)
        }
        val pronoun = value.pronoun
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || pronoun != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), pronoun)
        }
        val receiveOccasionalEmail = value.receiveOccasionalEmail
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 12
            ) || receiveOccasionalEmail != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), receiveOccasionalEmail)
        }
        val showIAm = value.showIAm
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || showIAm != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), showIAm)
        }
        val zenlaTix = value.zenlaTix
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 14
            ) || zenlaTix != null
        ) {
            // The key written is "spoon_status" from the descriptor, not the property name
            // zenlaTix.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), zenlaTix)
        }
        val status = value.status
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || status != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), status)
        }
        val username = value.username
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || username != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), username)
        }
        // Closes the structure opened by beginStructure, so every element write must come before
        // this call.
        compositeEncoder.endStructure(descriptor)
    }
}
