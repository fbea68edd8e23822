// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * UserRequest's serializer (the Java class gets none from the plugin): one required element,
 * user_id. A missing user_id goes through UserRequest's seen-mask constructor, which reports it.
 */
object UserRequestSerializer : KSerializer<UserRequest> {
    /**
     * JSON uses this element name, user_id, as the key, both when reading and when writing.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.user.request.UserRequest") {
        element<Int>("user_id")
    }

    override fun deserialize(decoder: Decoder): UserRequest {
        val input = decoder.beginStructure(descriptor)
        // seen is a bit mask of the elements decoded, with bit 1 for user_id. Input {"user_id": 7}
        // gives seen = 1 and userId = 7. Input {} gives seen = 0, and userId stays 0.
        var seen = 0
        var userId = 0
        while (true) {
            // The loop asks for element indices until DECODE_DONE. Any index other than 0 throws
            // UnknownFieldException with that index.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { userId = input.decodeIntElement(descriptor, 0); seen = seen or 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask goes to UserRequest together with the value, so the check for a missing user_id
        // happens in that constructor.
        return UserRequest(seen, userId, null)
    }

    override fun serialize(encoder: Encoder, value: UserRequest) {
        val output = encoder.beginStructure(descriptor)
        // Serializing always writes user_id, so the output has exactly one element.
        output.encodeIntElement(descriptor, 0, value.userId)
        output.endStructure(descriptor)
    }
}
