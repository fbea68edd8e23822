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
object SupportAddRequestSerializer : GeneratedSerializer<SupportNeedRequest> {
    /**
     * Declares one optional element, so decoding succeeds when support_need_ids is absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.support.SupportAddRequest", this, 1).apply {
            addElement("support_need_ids", true)
        }

    /**
     * Returns the companion's list serializer so both directions share one instance for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SupportNeedRequest.childSerializers[0]
    )

    /**
     * SupportNeedRequest has no type parameters, hence no serializers here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportNeedRequest {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = SupportNeedRequest.childSerializers

        // Stays null until index 0 is read; it is also handed back as the previous value if the
        // field repeats.
        var supportNeedIds: List<Int>? = null

        // Pulls element indices until DECODE_DONE, handling fields in whatever order the format
        // reports them.
        while (true) {
            val i = input.decodeElementIndex(serialDesc)
            if (i == CompositeDecoder.DECODE_DONE) {
                break
            } else if (i == 0) {
                supportNeedIds =
                    input.decodeSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<List<Int>>, supportNeedIds)

            } else {
                // Any index besides 0 lies outside the one-element descriptor and aborts decoding.
                throw UnknownFieldException(i)
            }
        }

        // Called after the loop so the decoder sees the whole object consumed.
        input.endStructure(serialDesc)

        // A missing field becomes an empty list, e.g. {} in JSON yields supportNeedId = [].
        return SupportNeedRequest(supportNeedId = supportNeedIds ?: emptyList())

    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SupportNeedRequest) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)

        // The empty default is skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.supportNeedId != emptyList<Int>()) {
            // By default an empty list is left out entirely, while [2, 5] writes
            // {"support_need_ids":[2,5]}.
            output.encodeSerializableElement(serialDesc, 0, SupportNeedRequest.childSerializers[0] as KSerializer<List<Int>>, value.supportNeedId)
        }
        // Pairs with beginStructure and runs whether or not the element was encoded.
        output.endStructure(serialDesc)
    }
}
