// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes UsernameAvailability as one required string element, user_name, and is reused by
 * UsernameAvailabilityRequestSerializer for its nested user element.
 */
@OptIn(InternalSerializationApi::class)
object UsernameAvailabilitySerializer : GeneratedSerializer<UsernameAvailability> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.UsernameAvailability", UsernameAvailabilitySerializer, 1).apply {
            // false makes user_name required; deserialize throws when it is absent.
            addElement("user_name", false)
        }

    /**
     * Single entry for element 0, which the descriptor uses for user_name's element descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): UsernameAvailability {
        val composite = decoder.beginStructure(descriptor)
        var userName: String? = null
        var seenFields = 0
        var decoding = true
        while (decoding) {
            // Loops until -1; only index 0 is accepted, and others throw UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // A second user_name in the input replaces the first.
                    userName = composite.decodeStringElement(descriptor, 0)
                    // seenFields becomes 1 once user_name has been read.
                    seenFields = (seenFields or 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "user_name" is required
        if (1 != (seenFields and 1)) {
            // Input without user_name leaves seenFields at 0, so 0 and 1 is 0, which differs from
            // 1, and this throws MissingFieldException.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // userName is assigned whenever the check passes, so !! does not throw.
        return UsernameAvailability(userName!!)
    }

    override fun serialize(encoder: Encoder, value: UsernameAvailability) {
        val composite = encoder.beginStructure(descriptor)
        // user_name is written even when empty, since there is no default to skip.
        composite.encodeStringElement(descriptor, 0, value.user_name)
        composite.endStructure(descriptor)
    }
}
