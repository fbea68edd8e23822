// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer shaped like a plugin-generated one; element indices 0–3 must stay in
 * step across the descriptor, childSerializers, deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class)
object ReactionDataSerializer : GeneratedSerializer<ReactionData> {
    /**
     * The last argument, 4, is the element count and must equal the number of addElement calls;
     * the serial name is a fixed string, not taken from the class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.ReactionUser.Data", ReactionDataSerializer, 4).apply {
        // Each element is marked optional, so input that lacks the key still decodes, leaving that
        // field null.
        addElement("alt_text", true)
        addElement("image_id", true)
        addElement("image_url", true)
        addElement("text", true)
    }

    /**
     * Gives one serializer per element in index order; all four accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ReactionData {
        var altText: String? = null
        var imageId: String? = null
        var imageUrl: String? = null
        var text: String? = null
        var done: Boolean = false
        decoder.decodeStructure(descriptor) {
            while (!done) {
                // A key repeated in the input yields its index again, and the later value
                // overwrites the earlier one; any index outside 0–3 other than DECODE_DONE throws.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> altText = decodeNullableSerializableElement(descriptor, 0, String.serializer(), altText)
                    1 -> imageId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), imageId)
                    2 -> imageUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), imageUrl)
                    3 -> text = decodeNullableSerializableElement(descriptor, 3, String.serializer(), text)
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // No record of which keys were read is kept because every default is null, so a missing
        // key and an explicit null build the same object.
        return ReactionData(
            altText = altText,
            imageId = imageId,
            imageUrl = imageUrl,
            text = text,
        )
    }

    override fun serialize(encoder: Encoder, value: ReactionData) {
        encoder.encodeStructure(descriptor) {
            // Each element is written only when non-null or when the encoder asks for defaults,
            // e.g. ReactionData(text = "hi") encodes just the text key unless defaults are
            // requested.
            if (shouldEncodeElementDefault(descriptor, 0) || value.altText != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.altText)
            if (shouldEncodeElementDefault(descriptor, 1) || value.imageId != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.imageId)
            if (shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
            if (shouldEncodeElementDefault(descriptor, 3) || value.text != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.text)
        }
    }
}
