// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HealthAddRequestSerializer : GeneratedSerializer<PeldaBexRequest> {
    /**
     * The true flag marks the element optional, so input without health_tag_ids still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.support.HealthAddRequest", this, 1).apply {
            addElement("health_tag_ids", true)
        }

    /**
     * Hands out the same list serializer the companion holds, so reading and writing use one
     * instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PeldaBexRequest.childSerializers[0]
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PeldaBexRequest {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = PeldaBexRequest.childSerializers

        // Null means the field has not been seen yet; it is passed back as the previous value on
        // each read.
        var peldaBexIds: List<Int>? = null

        // Reads element indices until the decoder reports DECODE_DONE; fields may arrive in any
        // order the format gives.
        while (true) {
            val i = input.decodeElementIndex(serialDesc)
            if (i == CompositeDecoder.DECODE_DONE) {
                break
            } else if (i == 0) {
                peldaBexIds = input.decodeSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<List<Int>>, peldaBexIds)

            } else {
                // The descriptor declares only index 0, so any other index is a field this
                // serializer cannot map.
                throw UnknownFieldException(i)
            }
        }

        // Closes the structure only after the loop, once every element has been consumed.
        input.endStructure(serialDesc)

        // A missing field falls back to the class default, so {} in JSON decodes to an empty id
        // list.
        return PeldaBexRequest(peldaBexIds = peldaBexIds ?: emptyList())

    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PeldaBexRequest) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)

        // The empty default is skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.peldaBexIds != emptyList<Int>()) {
            // With default settings, an empty list writes {} in JSON while [3, 7] writes
            // {"health_tag_ids":[3,7]}.
            output.encodeSerializableElement(serialDesc, 0, PeldaBexRequest.childSerializers[0] as KSerializer<List<Int>>, value.peldaBexIds)
        }
        // Must pair with beginStructure above, whether or not the element was written.
        output.endStructure(serialDesc)
    }
}
