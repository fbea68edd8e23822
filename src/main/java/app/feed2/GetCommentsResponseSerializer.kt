// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes GetCommentsResponse as two optional elements, next and results. The results element
 * uses the list serializer stored at index 1 of GetCommentsResponse.childSerializers, and the
 * unchecked casts restore its element type.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetCommentsResponseSerializer : GeneratedSerializer<GetCommentsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetCommentsResponse", this, 2).apply {
            addElement("next", true)
            addElement("results", true)
        }

    /**
     * Index 0 of the companion array is null, so a nullable String serializer is built here
     * instead. The list serializer is wrapped in nullable so the descriptor marks results as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = GetCommentsResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1] as KSerializer<List<ReactionUser?>>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GetCommentsResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = GetCommentsResponse.childSerializers
        var done = false
        var next: String? = null
        var results: List<ReactionUser?>? = null
        // For {"next":"p2"} the loop stores "p2" at index 0, then sees -1. Because results stays
        // null, the result is GetCommentsResponse("p2", null).
        while (!done) {
            // Any index other than -1, 0 or 1 fails with UnknownFieldException.
            val d = input.decodeElementIndex(desc)
            when (d) {
                -1 -> done = true
                0 -> next = input.decodeNullableSerializableElement(desc, 0, String.serializer(), next)
                // The unwrapped list serializer is enough here because
                // decodeNullableSerializableElement handles a null value itself.
                1 -> results = input.decodeNullableSerializableElement(desc, 1, childSerializers[1] as KSerializer<List<ReactionUser?>>, results)
                else -> throw UnknownFieldException(d)
            }
        }
        input.endStructure(desc)
        return GetCommentsResponse(next, results)
    }

    override fun serialize(encoder: Encoder, value: GetCommentsResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Skipped when next is null unless the encoder asks for defaults, so the key is then
        // absent rather than written as null.
        if (output.shouldEncodeElementDefault(desc, 0) || value.next != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.next)
        }
        val childSerializers = GetCommentsResponse.childSerializers
        if (output.shouldEncodeElementDefault(desc, 1) || value.results != null) {
            output.encodeNullableSerializableElement(desc, 1, childSerializers[1] as KSerializer<List<ReactionUser?>>, value.results)
        }
        output.endStructure(desc)
    }

    /**
     * GetCommentsResponse has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
