// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.report.request

import app.feed2.Activity2
import app.feed2.ResultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts CreatePostResponse to and from a four-element structure named code, data, message and
 * success, all optional and nullable.
 */
object CreatePostResponseSerializer : GeneratedSerializer<CreatePostResponse> {
    /**
     * Adding elements with true lets the input leave any of them out; the order of the addElement
     * calls fixes the indices 0 to 3 used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.CreatePostResponse", this, 4).apply {
            addElement("code", true)
            addElement("data", true)
            addElement("message", true)
            addElement("success", true)
        }

    /**
     * Element 1 uses ResultSerializer made nullable, the same serializer that deserialize and
     * serialize apply to data.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, ResultSerializer.nullable, String.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): CreatePostResponse {
        // Each decoded element ORs its bit into bitMask0 (1, 2, 4, 8); the constructor reading it
        // substitutes the defaults 0, null, empty string and false for unset bits.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: Activity2? = null
        var local2: String? = null
        var local3: Boolean? = null
        var input = decoder.beginStructure(descriptor)
        dioloop@ while (true) {
            // Indices come in input order until DECODE_DONE ends the loop; an index with no branch
            // throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@dioloop
                0 -> {
                    // If code appears as null, the bit is set anyway, so the result holds null
                    // rather than 0.
                    local0 = input.decodeNullableSerializableElement(
                        descriptor, 0, Int.serializer(), local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor, 1, ResultSerializer, local1
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), local2
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(
                        descriptor, 3, Boolean.serializer(), local3
                    )
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: an empty object decodes with bitMask0 = 0, giving code 0, data null, message
        // empty and success false.
        return CreatePostResponse(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: CreatePostResponse) {
        val output = encoder.beginStructure(descriptor)
        run {
            // Skipped when the encoder does not encode defaults and the value equals its default,
            // so code 0 and success false are left out of compact output.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != 0) {

                output.encodeNullableSerializableElement(
                    descriptor, 0, Int.serializer(), value.code
                )

            }
        }
        run {
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.data != null) {

                output.encodeNullableSerializableElement(
                    descriptor, 1, ResultSerializer, value.data
                )

            }
        }
        run {
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.message != "") {

                output.encodeNullableSerializableElement(
                    descriptor, 2, String.serializer(), value.message
                )

            }
        }
        run {
            // A null success is not equal to false, so it is written as null even when defaults
            // are skipped.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.success != false) {

                output.encodeNullableSerializableElement(
                    descriptor, 3, Boolean.serializer(), value.success
                )

            }
        }
        // Closes the structure; it has to come after all element writes.
        output.endStructure(descriptor)

    }


}
