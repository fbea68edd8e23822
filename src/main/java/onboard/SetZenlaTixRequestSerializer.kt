/*
 * Encodes and decodes SetZenlaTixRequest as a structure whose one required element, user, holds a
 * SetZenlaTix. Decoding loops over element indices until -1. It hands index 0 to
 * SetZenlaTixSerializer, records it in bit 0 of seen, and throws UnknownFieldException for any
 * other index. The bit is checked only after endStructure, so a missing user raises a
 * missing-field error naming it. Encoding always writes user through the same nested serializer.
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

object SetZenlaTixRequestSerializer : GeneratedSerializer<SetZenlaTixRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.SetZenlaTixRequest", this, 1).apply {
            addElement("user", false)
        }

    /**
     * The child serializer is reported through the companion, which resolves to
     * SetZenlaTixSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SetZenlaTix.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SetZenlaTixRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        // Null until index 0 is decoded; on a repeated user key the earlier value is passed back
        // as previousValue.
        var user: SetZenlaTix? = null
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // The nested object is decoded by SetZenlaTixSerializer, which enforces its
                    // own required field.
                    user = composite.decodeSerializableElement(descriptor, 0, SetZenlaTixSerializer, user)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The assertion cannot fail, since the check above throws unless index 0 was decoded.
        return SetZenlaTixRequest(user = user!!)
    }

    override fun serialize(encoder: Encoder, value: SetZenlaTixRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Encoding and decoding both use SetZenlaTixSerializer, so the nested key spoon_status is
        // written and read the same way.
        composite.encodeSerializableElement(descriptor, 0, SetZenlaTixSerializer, value.user)
        composite.endStructure(descriptor)
    }
}
