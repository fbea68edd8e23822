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
 * Maps ActorData to and from snake_case keys by element index, so index 0 to 6 must mean the same
 * property in the descriptor, childSerializers, deserialize and serialize. Implementing
 * GeneratedSerializer exposes childSerializers and typeParametersSerializers to the library's
 * internals.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActorDataSerializer : GeneratedSerializer<ActorData> {

    /**
     * Element order sets the indices. Each element is optional and nullable, so a missing key
     * leaves its property null instead of failing. The serial name given here is what formats see
     * for the class.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.Actor.Data") {
            element("sp_i_am", String.serializer().nullable.descriptor, isOptional = true)
            element("sp_image_url", String.serializer().nullable.descriptor, isOptional = true)
            element("sp_name", String.serializer().nullable.descriptor, isOptional = true)
            element("sp_pronoun", String.serializer().nullable.descriptor, isOptional = true)
            element("sp_spoon_status", String.serializer().nullable.descriptor, isOptional = true)
            element("sp_username", String.serializer().nullable.descriptor, isOptional = true)
            element("user_id", Int.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Lists one serializer per descriptor element in the same order, so index 6 is the Int
     * serializer and the other six are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    /**
     * ActorData has no type parameters, so none are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Reads keys in whatever order the input gives them. For example, {"user_id":5,"sp_name":"A"}
     * yields index 6, then 2, then DECODE_DONE, giving ActorData(spName = "A", userId = 5) with
     * every other property null.
     */
    override fun deserialize(decoder: Decoder): ActorData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var spIAm: String? = null
        var spImageUrl: String? = null
        var spName: String? = null
        var spPronoun: String? = null
        var spZenlaTix: String? = null
        var spUsername: String? = null
        var userId: Int? = null
        var isDecoding = true

        while (isDecoding) {
            // Each branch decodes exactly one element. A key that appears twice runs its branch
            // again, and the second value overwrites the local. Any index other than 0 to 6 or
            // DECODE_DONE throws SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    spIAm = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), spIAm)
                }
                1 -> {
                    spImageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), spImageUrl)
                }
                2 -> {
                    spName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), spName)
                }
                3 -> {
                    spPronoun = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), spPronoun)
                }
                4 -> {
                    // The descriptor key at index 4 is what fills spZenlaTix, since only the key
                    // name, not the property name, appears in the input.
                    spZenlaTix = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), spZenlaTix)
                }
                5 -> {
                    spUsername = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), spUsername)
                }
                6 -> {
                    // An explicit null in the input decodes to a null userId rather than throwing,
                    // because the element is read as nullable.
                    userId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), userId)
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        // Closes the structure after DECODE_DONE, so the decoder is positioned past this object
        // before the caller continues.
        compositeDecoder.endStructure(descriptor)
        // Arguments go positionally, so their order must match ActorData's constructor.
        return ActorData(spIAm, spImageUrl, spName, spPronoun, spZenlaTix, spUsername, userId)
    }

    /**
     * With a format that does not ask for defaults, ActorData(spName = "A") writes only sp_name.
     * When defaults are requested, all seven keys are written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: ActorData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are skipped unless the format asks for defaults
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.spIAm != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.spIAm)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.spImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.spImageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.spName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.spName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.spPronoun != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.spPronoun)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.spZenlaTix != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.spZenlaTix)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.spUsername != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.spUsername)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.userId != null) {
            // userId uses the Int serializer, matching childSerializers index 6.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.userId)
        }
        // endStructure must close what beginStructure opened, after the last element has been
        // considered.
        compositeEncoder.endStructure(descriptor)
    }
}
