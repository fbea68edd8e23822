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
 * Hand-written GeneratedSerializer that encodes GetCode as a structure with one required string
 * element, email.
 */
@OptIn(InternalSerializationApi::class)
object GetCodeSerializer : GeneratedSerializer<GetCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.GetCode", GetCodeSerializer, 1).apply {
            // Marked required (false), so deserialize rejects input that lacks email.
            addElement("email", false)
        }

    /**
     * Element descriptors are read from this array, one per addElement call, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    /**
     * Empty because GetCode has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): GetCode {
        val composite = decoder.beginStructure(descriptor)
        var email: String? = null
        var seenFields = 0
        var decoding = true
        while (decoding) {
            // Any index other than 0 that the format reports throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    email = composite.decodeStringElement(descriptor, 0)
                    // Sets bit 0; in this loop a repeated email overwrites the earlier value and
                    // sets the same bit.
                    seenFields = (seenFields or 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "email" is required
        if (1 != (seenFields and 1)) {
            // Throws when bit 0 is unset; for example, an empty structure leaves seenFields at 0.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // email is non-null here because the check above passed.
        return GetCode(email!!)
    }

    override fun serialize(encoder: Encoder, value: GetCode) {
        val composite = encoder.beginStructure(descriptor)
        // email has no default, so it is always written, even when empty.
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.endStructure(descriptor)
    }
}
