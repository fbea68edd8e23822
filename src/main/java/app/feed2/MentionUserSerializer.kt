// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Maps MentionUser to and from the user_id and username keys by index. Both are String, so user_id
 * is text here, while ActorDataSerializer reads its user_id key as Int.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MentionUserSerializer : GeneratedSerializer<MentionUser> {

    /**
     * Both elements are optional and nullable, so an empty object decodes to MentionUser(null,
     * null).
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.MentionUser") {
            element("user_id", String.serializer().nullable.descriptor, isOptional = true)
            element("username", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Gives two String serializers, one per descriptor element, in order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * There are no type parameters to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * For example, {"username":"a"} yields index 1 then DECODE_DONE, giving MentionUser(userId =
     * null, username = "a").
     */
    override fun deserialize(decoder: Decoder): MentionUser {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var userId: String? = null
        var username: String? = null
        var isDecoding = true

        while (isDecoding) {
            // A repeated key overwrites the earlier local. Any index other than 0, 1 or
            // DECODE_DONE throws SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    userId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), userId)
                }
                1 -> {
                    username = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), username)
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        // Closes the structure before the result is built, after the loop has seen DECODE_DONE.
        compositeDecoder.endStructure(descriptor)
        // The constructor takes userId first, then username.
        return MentionUser(userId, username)
    }

    /**
     * MentionUser(userId = "7") written without defaults gives only user_id. With defaults
     * requested, username is written too, as null.
     */
    override fun serialize(encoder: Encoder, value: MentionUser) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are skipped unless the format asks for defaults
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.userId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.userId)
        }
        // The same rule applies to username: it is written when non-null or when the format
        // requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.username != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.username)
        }
        // Closes what beginStructure opened.
        compositeEncoder.endStructure(descriptor)
    }
}
