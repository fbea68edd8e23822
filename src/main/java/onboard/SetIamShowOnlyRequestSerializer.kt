/*
 * Encodes and decodes SetIAMShowOnlyRequest as a structure holding one required nested object
 * under user, delegated to SetIamShowOnlySerializer. Decoding loops over element indices until -1,
 * flags index 0 in bit 0 of seen, and throws UnknownFieldException on any other index. Once
 * endStructure has run, a missing user triggers throwMissingFieldException; otherwise the decoded
 * value is returned. Encoding always writes user.
 */
@file:OptIn(InternalSerializationApi::class)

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

object SetIamShowOnlyRequestSerializer : GeneratedSerializer<SetIAMShowOnlyRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.SetIAMShowOnlyRequest", this, 1).apply {
            addElement("user", false)
        }

    /**
     * Reported through the SetIAMShowOnly companion, while the decode and encode paths below pass
     * SetIamShowOnlySerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SetIAMShowOnly.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SetIAMShowOnlyRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        var user: SetIAMShowOnly? = null
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // The nested serializer enforces show_i_am itself, so a user object without it
                    // fails inside this call, before seen is set.
                    user = composite.decodeSerializableElement(descriptor, 0, SetIamShowOnlySerializer, user)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The assertion cannot fail here, because the check above throws unless index 0 was
        // decoded.
        return SetIAMShowOnlyRequest(user = user!!)
    }

    override fun serialize(encoder: Encoder, value: SetIAMShowOnlyRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, SetIamShowOnlySerializer, value.user)
        composite.endStructure(descriptor)
    }
}
