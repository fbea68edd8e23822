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
 * Serializes Actor as four optional, nullable elements: three strings and one ActorData value
 * handled by ActorDataSerializer. The opt-ins allow use of the library's internal
 * generated-serializer types.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActorSerializer : GeneratedSerializer<Actor> {
    /**
     * The addElement order fixes indices 0 to 3, and serialize, deserialize and childSerializers
     * all use those same indices; true marks each key optional, so an absent key leaves its
     * property null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.Actor", this, 4).apply {
            addElement("created_at", true)
            addElement("data", true)
            addElement("id", true)
            addElement("updated_at", true)
        }

    override fun serialize(encoder: Encoder, value: Actor) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // A null property is written only when the encoder asks for defaults. In kotlinx JSON that
        // follows encodeDefaults, so by default a createdAt of null produces no created_at key at
        // all.
        if (output.shouldEncodeElementDefault(desc, 0) || value.createdAt != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.createdAt)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.data != null) {
            output.encodeNullableSerializableElement(desc, 1, ActorDataSerializer, value.data)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.id != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.updatedAt != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.updatedAt)
        }
        output.endStructure(desc)
    }

    /**
     * Reads keys in input order into locals, then builds Actor. For {"id":"7"} the loop stores "7"
     * at index 2, then gets -1 and returns Actor(null, null, "7", null).
     */
    override fun deserialize(decoder: Decoder): Actor {
        val desc = descriptor
        var subClassInput = decoder.beginStructure(desc)
        var done = false
        var createdAt: String? = null
        var actorData: ActorData? = null
        var id: String? = null
        var updatedAt: String? = null
        while (!done) {
            // Any index other than -1 and 0 to 3 fails with UnknownFieldException.
            val d = subClassInput.decodeElementIndex(desc)
            when (d) {
                -1 -> done = true
                // An explicit null in the input stores null. The current value is passed in, so a
                // repeated key is decoded against what was read before.
                0 -> createdAt = subClassInput.decodeNullableSerializableElement(desc, 0, String.serializer(), createdAt)
                1 -> actorData = subClassInput.decodeNullableSerializableElement(desc, 1, ActorDataSerializer, actorData)
                2 -> id = subClassInput.decodeNullableSerializableElement(desc, 2, String.serializer(), id)
                3 -> updatedAt = subClassInput.decodeNullableSerializableElement(desc, 3, String.serializer(), updatedAt)
                else -> throw UnknownFieldException(d)
            }
        }
        subClassInput.endStructure(desc)
        return Actor(createdAt, actorData, id, updatedAt)
    }

    /**
     * Actor is not generic, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Holds one serializer per element in descriptor order, each wrapped in nullable. The
     * descriptor builds its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ActorDataSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
