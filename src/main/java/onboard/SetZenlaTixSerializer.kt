/*
 * Encodes and decodes SetZenlaTix as a structure with one required string element keyed
 * spoon_status. Decoding reads element indices until -1. At index 0 it stores the string and sets
 * bit 0 of seen, and it throws UnknownFieldException for any other index. After endStructure, a
 * clear bit raises a missing-field error. Encoding always writes the value.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SetZenlaTixSerializer : GeneratedSerializer<SetZenlaTix> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.SetZenlaTix", this, 1).apply {
            // false marks spoon_status required, and the seen check in deserialize is what
            // enforces it at runtime.
            addElement("spoon_status", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SetZenlaTix {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        // Holds the decoded spoon_status value and stays null until index 0 arrives.
        var zenlaTix: String? = null
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // An empty string still counts as present; only an absent key is rejected.
                    zenlaTix = composite.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reaching here means index 0 was decoded, so the assertion cannot fail.
        return SetZenlaTix(spoon_status = zenlaTix!!)
    }

    override fun serialize(encoder: Encoder, value: SetZenlaTix) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.spoon_status)
        composite.endStructure(descriptor)
    }
}
