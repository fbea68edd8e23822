// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.icebreaker

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeletePromptRequestSerializer : GeneratedSerializer<DeletePromptRequest> {
    /**
     * Lists one serializer per element in descriptor order. Element 0 is a nullable Int, so an
     * explicit null prompt_id decodes as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer.nullable)
    }

    /**
     * Declares a single element. Index 0 is the one that deserialize and serialize use for
     * prompt_id.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.icebreaker.DeletePromptRequest", this, 1).apply {
            // Marked optional, so input without prompt_id still decodes and the property stays
            // null.
            addElement("prompt_id", true)
        }

    override fun deserialize(decoder: Decoder): DeletePromptRequest {
        val rootDescriptor = this.descriptor
        val decoder2 = decoder.beginStructure(rootDescriptor)
        var decoding = true
        var promptId: Int? = null
        var mask = 0
        while (decoding) {
            // A value of -1 ends the loop. Any index other than 0 is a field the descriptor does
            // not declare, and decoding fails.
            val elementIndex = decoder2.decodeElementIndex(rootDescriptor)
            if (elementIndex == -1) {
                decoding = false
            } else if (elementIndex != 0) {
                throw UnknownFieldException(elementIndex)
            } else {
                // Bit 0 records that prompt_id was present, so the mask constructor keeps the
                // decoded value. With the bit clear it uses null. For input {"prompt_id": 7} the
                // mask becomes 1 and promptId becomes 7.
                mask = mask or 1
                // The current promptId is passed as the previous value, so a format can merge a
                // repeated element.
                promptId = decoder2.decodeNullableSerializableElement(rootDescriptor, 0, IntSerializer, promptId)
            }
        }
        decoder2.endStructure(rootDescriptor)
        return DeletePromptRequest(mask, promptId, null)
    }

    override fun serialize(encoder: Encoder, value: DeletePromptRequest) {
        val rootDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(rootDescriptor)
        // Writes prompt_id when it is non-null or when the format asks for defaults. Otherwise a
        // null is left out, so DeletePromptRequest() encodes with no prompt_id.
        if (beginStructure.shouldEncodeElementDefault(rootDescriptor, 0) || value.promptId != null) {
            beginStructure.encodeNullableSerializableElement(rootDescriptor, 0, IntSerializer, value.promptId)
        }
        beginStructure.endStructure(rootDescriptor)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
