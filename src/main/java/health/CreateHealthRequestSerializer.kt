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
 * Serializes CreateHealthRequest as a structure holding one optional string element.
 */
@OptIn(InternalSerializationApi::class)
object CreateHealthRequestSerializer : GeneratedSerializer<CreateHealthRequest> {
    /**
     * The true flag marks "name" optional, so input without it decodes to the default instead of
     * failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.health.CreateHealthRequest", this, 1).apply {
        addElement("name", true)
    }

    /**
     * Entry order must match element indices: index 0 is the String name.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CreateHealthRequest {
        val descriptor = this.descriptor
        val decoder2 = decoder.beginStructure(descriptor)
        var loop = true
        var field: String? = null
        while (loop) {
            // Each pass asks the decoder for the next element index; DECODE_DONE ends the loop and
            // any index other than 0 throws UnknownFieldException.
            val index = decoder2.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                loop = false
            } else if (index == 0) {
                field = decoder2.decodeStringElement(descriptor, 0)
            } else {
                throw UnknownFieldException(index)
            }
        }
        decoder2.endStructure(descriptor)
        // A missing name falls back to "", so an empty object decodes to CreateHealthRequest("").
        return CreateHealthRequest(field ?: "")
    }

    override fun serialize(encoder: Encoder, value: CreateHealthRequest) {
        val descriptor = this.descriptor
        val encoder2 = encoder.beginStructure(descriptor)
        // An empty name is skipped unless the encoder asks for defaults, so
        // CreateHealthRequest("") may encode as an empty structure.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            encoder2.encodeStringElement(descriptor, 0, value.name)
        }
        encoder2.endStructure(descriptor)
    }
}
