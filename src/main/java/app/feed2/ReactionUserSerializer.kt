// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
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
 * Hand-written serializer for ReactionUser with eleven optional elements; unlike the ReactionData
 * one it tracks which keys were read, because six fields default to something other than null.
 */
@OptIn(InternalSerializationApi::class)
object ReactionUserSerializer : GeneratedSerializer<ReactionUser> {
    /**
     * The count 11 must match the addElement calls below, and their order fixes the indices that
     * deserialize, serialize and childSerializers rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.ReactionUser", ReactionUserSerializer, 11).apply {
        // All elements are optional, so any subset of keys, including none, decodes.
        addElement("created_at", true)
        addElement("data", true)
        addElement("id", true)
        addElement("foreign_id", true)
        addElement("activity_id", true)
        addElement("kind", true)
        addElement("latest_children", true)
        addElement("parent", true)
        addElement("updated_at", true)
        addElement("user", true)
        addElement("user_id", true)
    }

    /**
     * Index 6 refers back to ReactionUserSerializer itself, so latestChildren can nest reactions
     * to any depth the input has.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        ReactionDataSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        MapSerializer(String.serializer(), ListSerializer(ReactionUserSerializer)).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ActorSerializer.nullable,
        String.serializer().nullable,
    )

    /**
     * Locals start at null rather than at the declared defaults; the return statement below
     * substitutes defaults only for keys that never appeared.
     */
    override fun deserialize(decoder: Decoder): ReactionUser {
        var createdAt: String? = null
        var data: ReactionData? = null
        var reactionId: String? = null
        var foreignId: String? = null
        var postId: String? = null
        var kind: String? = null
        var latestChildren: Map<String, List<ReactionUser>>? = null
        var parent: String? = null
        var updatedAt: String? = null
        var actor: Actor? = null
        var userId: String? = null
        // One bit per element read; elements not present fall back to their declared defaults.
        var seen = 0
        var done: Boolean = false
        decoder.decodeStructure(descriptor) {
            while (!done) {
                // Each branch stores the value and sets bit 1 shl index, e.g. index 8 (updated_at)
                // sets 0x100; a repeated key overwrites the earlier value and sets the same bit
                // again.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { createdAt = decodeNullableSerializableElement(descriptor, 0, String.serializer(), createdAt); seen = seen or 0x1 }
                    1 -> { data = decodeNullableSerializableElement(descriptor, 1, ReactionDataSerializer, data); seen = seen or 0x2 }
                    2 -> { reactionId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), reactionId); seen = seen or 0x4 }
                    3 -> { foreignId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), foreignId); seen = seen or 0x8 }
                    4 -> { postId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), postId); seen = seen or 0x10 }
                    5 -> { kind = decodeNullableSerializableElement(descriptor, 5, String.serializer(), kind); seen = seen or 0x20 }
                    // The map's lists are decoded with this same serializer, so each child
                    // reaction goes through this method recursively.
                    6 -> { latestChildren = decodeNullableSerializableElement(descriptor, 6, MapSerializer(String.serializer(), ListSerializer(ReactionUserSerializer)), latestChildren); seen = seen or 0x40 }
                    7 -> { parent = decodeNullableSerializableElement(descriptor, 7, String.serializer(), parent); seen = seen or 0x80 }
                    8 -> { updatedAt = decodeNullableSerializableElement(descriptor, 8, String.serializer(), updatedAt); seen = seen or 0x100 }
                    9 -> { actor = decodeNullableSerializableElement(descriptor, 9, ActorSerializer, actor); seen = seen or 0x200 }
                    10 -> { userId = decodeNullableSerializableElement(descriptor, 10, String.serializer(), userId); seen = seen or 0x400 }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // An explicit null differs from an absent key here: for {"kind": null} bit 0x20 is set and
        // kind stays null, while input with no kind key gets "". Fields whose default is null take
        // the local directly, since an absent key already leaves it null.
        return ReactionUser(
            createdAt = if ((seen and 0x1) != 0) createdAt else "",
            data = if ((seen and 0x2) != 0) data else ReactionData(),
            reactionId = reactionId,
            foreignId = foreignId,
            postId = postId,
            kind = if ((seen and 0x20) != 0) kind else "",
            latestChildren = latestChildren,
            parent = if ((seen and 0x80) != 0) parent else "",
            updatedAt = if ((seen and 0x100) != 0) updatedAt else "",
            actor = actor,
            userId = if ((seen and 0x400) != 0) userId else "",
        )
    }

    /**
     * Writes an element only when the encoder asks for defaults or the value differs from the
     * declared default, so the value each line compares against must track the defaults in
     * ReactionUser.
     */
    override fun serialize(encoder: Encoder, value: ReactionUser) {
        encoder.encodeStructure(descriptor) {
            // Comparing with "" means a null createdAt is still written, as a null value, while ""
            // is skipped.
            if (shouldEncodeElementDefault(descriptor, 0) || value.createdAt != "") encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.createdAt)
            // Uses data-class equality, so data with all four fields null is omitted just like the
            // default ReactionData(), while a null data is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.data != ReactionData()) encodeNullableSerializableElement(descriptor, 1, ReactionDataSerializer, value.data)
            // The three ids default to null, so here null is skipped and any string, even an empty
            // one, is written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.reactionId != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.reactionId)
            if (shouldEncodeElementDefault(descriptor, 3) || value.foreignId != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.foreignId)
            if (shouldEncodeElementDefault(descriptor, 4) || value.postId != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.postId)
            if (shouldEncodeElementDefault(descriptor, 5) || value.kind != "") encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.kind)
            // Written whenever non-null, even if the map is empty, since only null counts as the
            // default.
            if (shouldEncodeElementDefault(descriptor, 6) || value.latestChildren != null) encodeNullableSerializableElement(descriptor, 6, MapSerializer(String.serializer(), ListSerializer(ReactionUserSerializer)), value.latestChildren)
            if (shouldEncodeElementDefault(descriptor, 7) || value.parent != "") encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.parent)
            if (shouldEncodeElementDefault(descriptor, 8) || value.updatedAt != "") encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.updatedAt)
            // actor is written through ActorSerializer only when non-null or when defaults are
            // requested.
            if (shouldEncodeElementDefault(descriptor, 9) || value.actor != null) encodeNullableSerializableElement(descriptor, 9, ActorSerializer, value.actor)
            if (shouldEncodeElementDefault(descriptor, 10) || value.userId != "") encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.userId)
        }
    }
}
