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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes Generic as a structure of seven nullable strings. Element index i in the
 * descriptor, bit 1 shl i in seenMask, the i-th constructor argument after seenMask and the i-th
 * child serializer all refer to the same property, so any reorder must be made in all four places
 * at once.
 */
object GenericSerializer : GeneratedSerializer<Generic> {
    /**
     * The number 7 is the element count and must equal the addElement calls below; the order of
     * those calls fixes each key's index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.notifications.Generic", GenericSerializer, 7).also {
        // The second argument true marks the key optional, so input without it is accepted and the
        // property stays null.
        it.addElement("created_at", true)
        it.addElement("updated_at", true)
        it.addElement("id", true)
        it.addElement("user_id", true)
        it.addElement("kind", true)
        it.addElement("activity_id", true)
        it.addElement("parent", true)
    }
    
    /**
     * Listed in descriptor index order; each is wrapped in nullable because every element may
     * carry an explicit null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
    
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = v0_2.b

    /**
     * Decodes keys in whatever order the input gives them, storing each into its local and setting
     * its bit. For {"id":"a","kind":null} the indices are 2 and 4, so seenMask becomes 4 or 16 =
     * 20 and the result has id "a" and every other field null.
     */
    public override fun deserialize(decoder: Decoder): Generic {
        val descriptor = GenericSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        var createdAt: String? = null
        var updatedAt: String? = null
        var id: String? = null
        var userId: String? = null
        var kind: String? = null
        var activityId: String? = null
        var parent: String? = null
        var continueDecoding = true
        while (continueDecoding) {
            // Returns DECODE_DONE once the object is exhausted; an index outside 0..6 reaches the
            // else branch and throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.Companion.DECODE_DONE -> {
                    continueDecoding = false
                }
                0 -> {
                    // The previous value is passed so a repeated key replaces the earlier one; the
                    // decoder handles a JSON null itself, which is why the non-null
                    // StringSerializer is enough here.
                    createdAt = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, createdAt)
                    seenMask = seenMask or 1
                }
                1 -> {
                    updatedAt = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, updatedAt)
                    seenMask = seenMask or 2
                }
                2 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, id)
                    seenMask = seenMask or 4
                }
                3 -> {
                    userId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, userId)
                    seenMask = seenMask or 8
                }
                4 -> {
                    kind = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, kind)
                    seenMask = seenMask or 16
                }
                5 -> {
                    activityId = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, activityId)
                    seenMask = seenMask or 32
                }
                6 -> {
                    parent = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, parent)
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop and before building the result so the decoder consumes the end
        // of the structure.
        composite.endStructure(descriptor)
        // The final null is the serialization-constructor marker; the constructor uses seenMask to
        // null out any property whose key was not seen.
        return Generic(seenMask, createdAt, updatedAt, id, userId, kind, activityId, parent, null)
    }

    /**
     * Writes each property only if it is non-null or the format asks for defaults through
     * shouldEncodeElementDefault; with Json's default settings Generic(id = "a") comes out as
     * {"id":"a"} alone.
     */
    public override fun serialize(encoder: Encoder, value: Generic) {
        val descriptor = GenericSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        val companion = Generic.Companion
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.createdAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.createdAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.updatedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.updatedAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.userId != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.userId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.kind != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.kind)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.activityId != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.activityId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.parent != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.parent)
        }
        // Closes the structure opened above; all element writes must happen between these two
        // calls.
        composite.endStructure(descriptor)
    }
}
