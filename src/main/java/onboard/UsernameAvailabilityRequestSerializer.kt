// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes UsernameAvailabilityRequest as a structure with one required element, user, holding a
 * UsernameAvailability; in JSON that reads {"user":{"user_name":"name1"}}.
 */
@OptIn(InternalSerializationApi::class)
object UsernameAvailabilityRequestSerializer : GeneratedSerializer<UsernameAvailabilityRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.UsernameAvailabilityRequest", UsernameAvailabilityRequestSerializer, 1).apply {
            // Declared required, so a missing user ends in MissingFieldException.
            addElement("user", false)
        }

    /**
     * Refers to the UsernameAvailabilitySerializer object directly, the same serializer the nested
     * element uses for decoding and encoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UsernameAvailabilitySerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): UsernameAvailabilityRequest {
        val composite = decoder.beginStructure(descriptor)
        var user: UsernameAvailability? = null
        var seenFields = 0
        var decoding = true
        while (decoding) {
            // -1 stops the loop; indices other than 0 throw UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The earlier user is passed as the previous value, letting the decoder merge
                    // a repeated user element into it.
                    user = composite.decodeSerializableElement(descriptor, 0, UsernameAvailabilitySerializer, user)
                    // Bit 0 marks user as seen.
                    seenFields = (seenFields or 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "user" is required
        if (1 != (seenFields and 1)) {
            // Reached only with seenFields 0, since bit 0 is the one bit that can be set.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // user is set once the check passes, so !! does not throw.
        return UsernameAvailabilityRequest(user!!)
    }

    override fun serialize(encoder: Encoder, value: UsernameAvailabilityRequest) {
        val composite = encoder.beginStructure(descriptor)
        // No default exists, so user is encoded every time.
        composite.encodeSerializableElement(descriptor, 0, UsernameAvailabilitySerializer, value.user)
        composite.endStructure(descriptor)
    }
}
