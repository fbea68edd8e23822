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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object SetPromptRequestSerializer : GeneratedSerializer<SetPromptRequest> {

    /**
     * Three optional elements, at indices 0, 1 and 2, map to ice_breaker_prompt_id, prompt and
     * order in both directions. Because they are optional, any of them may be missing from the
     * input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.icebreaker.SetPromptRequest", this, 3).apply {
            addElement("ice_breaker_prompt_id", true)
            addElement("prompt", true)
            addElement("order", true)
        }

    override fun deserialize(decoder: Decoder): SetPromptRequest {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var decoding = true
        var iceBreakerPromptId: Int? = null
        var prompt: String? = null
        var order: Int? = null
        var mask = 0
        while (decoding) {
            // Each known index sets its own mask bit (1, 2 or 4) after decoding. For input with
            // only prompt and order the mask ends as 6, so the constructor sets iceBreakerPromptId
            // to null.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The value read so far is passed as the previous value, so a format can merge
                    // a repeated element.
                    iceBreakerPromptId = beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer, iceBreakerPromptId)
                    mask = mask or 1
                }
                1 -> {
                    prompt = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, prompt)
                    mask = mask or 2
                }
                2 -> {
                    order = beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer, order)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Runs only after the loop has seen -1, once every present element has been read.
        beginStructure.endStructure(descriptor)
        return SetPromptRequest(mask, iceBreakerPromptId, prompt, order, null)
    }

    override fun serialize(encoder: Encoder, value: SetPromptRequest) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Each field is written only when it is non-null or when the format asks for defaults.
        // With default settings, SetPromptRequest(prompt = "hi") writes just the prompt element.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.iceBreakerPromptId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.iceBreakerPromptId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.prompt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.prompt)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.order != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.order)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * The order must follow the descriptor indices: Int, String, Int. Each one is nullable, so
     * explicit nulls decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    /**
     * There are no type parameters to report, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
