/*
 * Encodes and decodes Alert as a structure with one optional boolean element, join_alert. Decoding
 * asks the decoder for element indices until it returns -1. It keeps false when the key never
 * appears and throws UnknownFieldException for any other index. Encoding writes the flag when it
 * is true or when the format asks for defaults. Otherwise a false value is left out, and decoding
 * then restores it as false.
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

object AlertSerializer : GeneratedSerializer<Alert> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.Alert", this, 1).apply {
            // true marks the element optional, so deserialize keeps no seen bits and runs no
            // missing-field check.
            addElement("join_alert", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): Alert {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var joinAlert = false
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> joinAlert = composite.decodeBooleanElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return Alert(join_alert = joinAlert)
    }

    override fun serialize(encoder: Encoder, value: Alert) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0)
        val joinAlert = value.join_alert
        // Example: a join_alert of true is always written, while false is written only when
        // shouldEncode is true.
        if (shouldEncode || joinAlert) {
            composite.encodeBooleanElement(descriptor, 0, joinAlert)
        }
        composite.endStructure(descriptor)
    }
}
