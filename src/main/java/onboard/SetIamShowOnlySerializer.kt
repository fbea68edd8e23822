/*
 * Encodes and decodes SetIAMShowOnly as a structure with one required boolean element keyed
 * show_i_am. Decoding reads element indices until -1. At index 0 it stores the flag and sets bit 0
 * of seen, and it throws UnknownFieldException for any other index. After endStructure, a clear
 * bit raises a missing-field error, so input without show_i_am fails instead of yielding false.
 * Encoding always writes the flag.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SetIamShowOnlySerializer : GeneratedSerializer<SetIAMShowOnly> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.SetIAMShowOnly", this, 1).apply {
            // The wire key is show_i_am, not the property name showIAm, and it matches the
            // SerialName on SetIAMShowOnly.
            addElement("show_i_am", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SetIAMShowOnly {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        // Placeholder only; seen, not this value, decides whether the field was present.
        var showIAm = false
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // If show_i_am repeats, the last value read is kept.
                    showIAm = composite.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return SetIAMShowOnly(showIAm = showIAm)
    }

    override fun serialize(encoder: Encoder, value: SetIAMShowOnly) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.showIAm)
        composite.endStructure(descriptor)
    }
}
