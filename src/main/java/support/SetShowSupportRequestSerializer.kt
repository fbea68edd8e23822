// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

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

@OptIn(InternalSerializationApi::class)
object SetShowSupportRequestSerializer : GeneratedSerializer<ShowSupportNeedsRequest> {
    /**
     * Marked optional, so a body lacking show_support_needs is accepted and keeps the false
     * default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.support.SetShowSupportRequest", this, 1).apply {
            addElement("show_support_needs", true)
        }

    /**
     * A single primitive serializer, matching the one element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ShowSupportNeedsRequest {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)

        // Starts at false so an absent field decodes to the same value as the class default.
        var showSupportNeeds = false

        // Loops over reported element indices until DECODE_DONE; a repeated field leaves the last
        // value read.
        while (true) {
            val i = input.decodeElementIndex(serialDesc)
            if (i == CompositeDecoder.DECODE_DONE) {
                break
            } else if (i == 0) {
                showSupportNeeds = input.decodeBooleanElement(descriptor, 0)
            } else {
                // Only index 0 exists in the descriptor, so any other index is rejected.
                throw UnknownFieldException(i)
            }
        }

        input.endStructure(serialDesc)

        // For example, {} decodes to showSupportNeeds = false and {"show_support_needs":true} to
        // true.
        return ShowSupportNeedsRequest(showSupportNeeds = showSupportNeeds)

    }

    override fun serialize(encoder: Encoder, value: ShowSupportNeedsRequest) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)

        // The false default is skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.showSupportNeeds) {
            // Under default settings only true is written, so false produces an empty object.
            output.encodeBooleanElement(serialDesc, 0, value.showSupportNeeds)
        }
        // Ends the structure opened above in every case, including when nothing was written.
        output.endStructure(serialDesc)
    }
}
