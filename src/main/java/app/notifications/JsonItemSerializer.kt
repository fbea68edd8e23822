// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.notifications

import Wh.v0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes JsonItem as five optional nullable elements, with the nested generic object
 * handed to GenericSerializer. As in GenericSerializer, descriptor index i, seenMask bit 1 shl i
 * and the i-th constructor argument after seenMask must stay aligned.
 */
object JsonItemSerializer : GeneratedSerializer<JsonItem> {
    /**
     * The count 5 must match the addElement calls; their order sets the indices 0 to 4 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.notifications.JsonItem", JsonItemSerializer, 5).also {
        // Every element is marked optional, so an empty object decodes to a JsonItem with all
        // fields null.
        it.addElement("app_id", true)
        it.addElement("published_at", true)
        it.addElement("feed", true)
        it.addElement("type", true)
        it.addElement("generic", true)
    }
    
    /**
     * In index order: a nullable Long for app_id, three nullable strings, then the nested Generic.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        GenericSerializer.nullable
    )
    
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = v0_2.b

    /**
     * Loops until DECODE_DONE, decoding each index into its local and setting its bit. For
     * {"app_id":7,"generic":{"id":"x"}} the indices are 0 and 4, so seenMask is 1 or 16 = 17.
     */
    public override fun deserialize(decoder: Decoder): JsonItem {
        val descriptor = JsonItemSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        var appId: Long? = null
        var publishedAt: String? = null
        var feed: String? = null
        var type: String? = null
        var generic: Generic? = null
        var continueDecoding = true
        while (continueDecoding) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.Companion.DECODE_DONE -> {
                    continueDecoding = false
                }
                0 -> {
                    // Uses LongSerializer, matching the Long? type of appId; the decoder itself
                    // handles an explicit null.
                    appId = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, appId)
                    seenMask = seenMask or 1
                }
                1 -> {
                    publishedAt = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, publishedAt)
                    seenMask = seenMask or 2
                }
                2 -> {
                    feed = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, feed)
                    seenMask = seenMask or 4
                }
                3 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, type)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // Decodes the whole nested object through GenericSerializer.deserialize, which
                    // opens and closes its own structure; the previous value lets a repeated
                    // generic key replace the earlier one.
                    generic = composite.decodeNullableSerializableElement(descriptor, 4, GenericSerializer, generic)
                    seenMask = seenMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Finishes the outer object only after any nested one was fully consumed inside the loop.
        composite.endStructure(descriptor)
        return JsonItem(seenMask, appId, publishedAt, feed, type, generic, null)
    }

    /**
     * Skips null properties unless the format requests defaults, so a null generic is either
     * omitted or, when defaults are requested, written as null.
     */
    public override fun serialize(encoder: Encoder, value: JsonItem) {
        val descriptor = JsonItemSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        val companion = JsonItem.Companion
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.appId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.appId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.publishedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.publishedAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.feed != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.feed)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.generic != null) {
            // A non-null generic is written through GenericSerializer.serialize, which applies the
            // same null-skipping rule to its seven fields.
            composite.encodeNullableSerializableElement(descriptor, 4, GenericSerializer, value.generic)
        }
        composite.endStructure(descriptor)
    }
}
