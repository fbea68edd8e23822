/*
 * Encodes and decodes CommunityGuideline as a structure with one required boolean element,
 * accepted. Decoding reads element indices until -1. At index 0 it stores the value and sets bit 0
 * of seen, and it throws UnknownFieldException for any other index. After endStructure, a clear
 * bit raises a missing-field error, so an empty object {} is rejected rather than read as false.
 * Encoding always writes accepted.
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

object CommunityGuidelineSerializer : GeneratedSerializer<CommunityGuideline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.CommunityGuideline", this, 1).apply {
            // false makes accepted required in the descriptor, and the seen check in deserialize
            // enforces that separately, so both must change together.
            addElement("accepted", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CommunityGuideline {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        // Only a placeholder; a decoded result always takes its value from decodeBooleanElement.
        var accepted = false
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // If the key repeats, the later value overwrites the earlier one.
                    accepted = composite.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return CommunityGuideline(accepted = accepted)
    }

    override fun serialize(encoder: Encoder, value: CommunityGuideline) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.accepted)
        composite.endStructure(descriptor)
    }
}
