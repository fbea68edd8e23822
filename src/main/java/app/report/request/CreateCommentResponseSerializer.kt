// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.report.request

import app.feed2.ReactionUser
import app.feed2.ReactionUserSerializer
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
 * Reads and writes CreateCommentResponse as a four-element structure whose fields may all be
 * absent or null.
 */
object CreateCommentResponseSerializer : GeneratedSerializer<CreateCommentResponse> {
    /**
     * The true flag marks each element optional, so input may omit any of them; element indices 0
     * to 3 follow the order added here and are relied on by deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.CreateCommentResponse", this, 4).apply {
            addElement("code", true)
            addElement("data", true)
            addElement("message", true)
            addElement("success", true)
        }

    /**
     * Every element is nullable, matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, ReactionUserSerializer.nullable, String.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): CreateCommentResponse {
        // bitMask0 records which elements appeared: bit 1 is code, 2 is data, 4 is message and 8
        // is success; the secondary constructor uses it to restore defaults for the rest.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: ReactionUser? = null
        var local2: String? = null
        var local3: Boolean? = null
        var input = decoder.beginStructure(descriptor)
        dioloop@ while (true) {
            // Loops until the decoder reports DECODE_DONE; any index outside 0 to 3 throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@dioloop
                0 -> {
                    // An explicit null still sets the bit, so input with code set to null keeps
                    // null instead of the default 0.
                    local0 = input.decodeNullableSerializableElement(
                        descriptor, 0, Int.serializer(), local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor, 1, ReactionUserSerializer, local1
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
        // Example: input holding only data and success gives bitMask0 = 2 or 8 = 10, so code
        // becomes 0 and message becomes an empty string.
        return CreateCommentResponse(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: CreateCommentResponse) {
        val output = encoder.beginStructure(descriptor)
        run {
            // Each element is written only when the encoder asks for defaults or the value differs
            // from the property default.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != 0) {

                output.encodeNullableSerializableElement(
                    descriptor, 0, Int.serializer(), value.code
                )

            }
        }
        run {
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.data != null) {

                output.encodeNullableSerializableElement(
                    descriptor, 1, ReactionUserSerializer, value.data
                )

            }
        }
        run {
            // A null message differs from the empty-string default, so it is written as null,
            // while a null data equals its default and is omitted unless defaults are encoded.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.message != "") {

                output.encodeNullableSerializableElement(
                    descriptor, 2, String.serializer(), value.message
                )

            }
        }
        run {
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.success != false) {

                output.encodeNullableSerializableElement(
                    descriptor, 3, Boolean.serializer(), value.success
                )

            }
        }
        // Must follow the element writes to close the structure opened by beginStructure.
        output.endStructure(descriptor)

    }


}
