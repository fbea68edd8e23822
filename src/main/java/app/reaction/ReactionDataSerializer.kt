// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reaction

import kotlinx.serialization.ExperimentalSerializationApi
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
 * ReactionData names this object as its serializer, so every JSON conversion of a reaction goes
 * through deserialize and serialize here instead of the plugin's default.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ReactionDataSerializer : GeneratedSerializer<ReactionData> {
    /**
     * The six elements follow the constructor's parameter order. The indices 0 to 5 used in
     * deserialize, serialize and childSerializers must keep this order. The true flag marks each
     * element optional, so an absent key leaves that field null instead of failing decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.welnetix.remote.dto.response.reaction.GetReactionsResponse.ReactionData",
            ReactionDataSerializer,
            6,
        ).also {
            it.addElement("friend_status", true)
            it.addElement("image_url", true)
            it.addElement("name", true)
            it.addElement("reaction", true)
            it.addElement("user_id", true)
            it.addElement("username", true)
        }

    /**
     * These are listed in descriptor index order. Index 4 (user_id) is an Int and the others are
     * Strings. All are nullable, so an explicit JSON null is accepted for any field.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
        )

    /**
     * ReactionData has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(decoder: Decoder): ReactionData {
        val descriptor = descriptor
        // The structure opened here must be closed by endStructure after the loop, once every
        // element has been read.
        val c = decoder.beginStructure(descriptor)

        // Each local starts as null, matching the constructor defaults, so any key missing from
        // the input yields a null property.
        var friendStatus: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var reaction: String? = null
        var userId: Int? = null
        var username: String? = null
        // Set to 0 once the decoder reports no more elements
        var index = 1

        // decodeElementIndex returns the descriptor index of the next key it finds, in input
        // order, and -1 once the object is exhausted. For {"user_id":5,"name":"A"} it yields 4,
        // then 2, then -1.
        while (index != 0) {
            when (val elementIndex = c.decodeElementIndex(descriptor)) {
                -1 -> index = 0
                0 -> {
                    // The field's current value is passed as the previous value, and the decoded
                    // string or null becomes the new value of the local.
                    friendStatus = c.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        friendStatus,
                    )
                }
                1 -> {
                    imageUrl = c.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        imageUrl,
                    )
                }
                2 -> {
                    name = c.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        name,
                    )
                }
                3 -> {
                    reaction = c.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        reaction,
                    )
                }
                4 -> {
                    // user_id is decoded with the Int serializer, so a value that is not an
                    // integer makes decoding fail.
                    userId = c.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        userId,
                    )
                }
                5 -> {
                    username = c.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        username,
                    )
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The structure is closed only after -1 was reported, which keeps begin and end paired for
        // the decoder.
        c.endStructure(descriptor)
        // The arguments are positional and must stay in constructor order. Swapping two of the
        // String fields would still compile but fill the wrong properties.
        return ReactionData(
            friendStatus,
            imageUrl,
            name,
            reaction,
            userId,
            username,
        )
    }

    /**
     * The encoder skips each null field unless it asks for defaults to be written. Under default
     * Json settings, ReactionData(name = "A") encodes as {"name":"A"}.
     */
    override fun serialize(encoder: Encoder, value: ReactionData) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault is true when the format wants default values written, as with
        // Json's encodeDefaults. Otherwise only a non-null value is written, because null is the
        // default.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.friendStatus != null) {
            c.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.friendStatus,
            )
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.imageUrl != null) {
            c.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.imageUrl,
            )
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            c.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.name,
            )
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.reaction != null) {
            c.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.reaction,
            )
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.userId != null) {
            // userId is written with the Int serializer, mirroring how deserialize reads index 4.
            c.encodeNullableSerializableElement(
                descriptor,
                4,
                Int.serializer(),
                value.userId,
            )
        }
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.username != null) {
            c.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.username,
            )
        }

        // This closes the structure opened by beginStructure, after all six optional writes.
        c.endStructure(descriptor)
    }
}
