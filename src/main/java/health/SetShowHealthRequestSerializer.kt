// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package health

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes SetShowHealthRequest as a structure holding one optional boolean element under
 * "show_health".
 */
@OptIn(InternalSerializationApi::class)
object SetShowHealthRequestSerializer : GeneratedSerializer<SetShowHealthRequest> {
    /**
     * The true flag lets "show_health" be absent from input; the decode loop then keeps its
     * starting value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.health.SetShowHealthRequest", this, 1).apply {
        addElement("show_health", true)
    }

    /**
     * The only entry, at element index 0, is the Boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): SetShowHealthRequest {
        val descriptor = this.descriptor
        val decoder2 = decoder.beginStructure(descriptor)
        // Starts at false, matching the constructor default, so input lacking the key yields
        // SetShowHealthRequest(false).
        var field = false
        var loop = true
        while (loop) {
            // Reads indices until DECODE_DONE; index 0 overwrites the flag, so a repeated key
            // keeps the last value, and any other index throws UnknownFieldException.
            val index2 = decoder2.decodeElementIndex(descriptor)
            if (index2 == CompositeDecoder.DECODE_DONE) {
                loop = false
            } else if (index2 == 0) {
                field = decoder2.decodeBooleanElement(descriptor, 0)
            } else {
                throw UnknownFieldException(index2)
            }
        }
        decoder2.endStructure(descriptor)
        return SetShowHealthRequest(field)
    }

    override fun serialize(encoder: Encoder, value: SetShowHealthRequest) {
        val descriptor = this.descriptor
        val encoder2 = encoder.beginStructure(descriptor)
        // false is the default and is omitted unless the encoder requests defaults; true is always
        // written, e.g. SetShowHealthRequest(true) yields show_health = true.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.showHealth) {
            encoder2.encodeBooleanElement(descriptor, 0, value.showHealth)
        }
        encoder2.endStructure(descriptor)
    }
}
