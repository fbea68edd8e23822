// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes Activity2 as a structure of 21 elements, of which only actor is required. The list
 * and map elements use serializers taken by index from Activity2.childSerializers and cast to
 * their element types, which is why UNCHECKED_CAST is suppressed.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ResultSerializer : GeneratedSerializer<Activity2> {
    /**
     * The 21 addElement calls fix indices 0 to 20, and serialize, deserialize and childSerializers
     * all address elements by those numbers. Adding or moving a key therefore means updating each
     * of them at the same position.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result", this, 21).apply {
            // The false flag makes actor the only required key; deserialize throws
            // MissingFieldException when it never arrives.
            addElement("actor", false)
            // Every key from here on is optional, so its absence leaves the matching property
            // null.
            addElement("alt_text", true)
            addElement("foreign_id", true)
            addElement("hash_tags", true)
            addElement("i_am", true)
            addElement("id", true)
            addElement("image_id", true)
            addElement("image_url", true)
            addElement("images", true)
            addElement("location", true)
            addElement("mentions", true)
            addElement("object", true)
            addElement("origin", true)
            addElement("target", true)
            addElement("text", true)
            addElement("reaction_counts", true)
            // The latest_reactions key maps to the reactions property, just as object at index 11
            // maps to objectX. The key name, not the property name, is what appears in the data.
            addElement("latest_reactions", true)
            addElement("own_reactions", true)
            addElement("time", true)
            addElement("verb", true)
            addElement("visible_to", true)
        }

    /**
     * Writes actor first in every case, then writes each optional element only when it is non-null
     * or the encoder asks for defaults. In kotlinx JSON that follows encodeDefaults, so by default
     * null properties leave their keys out.
     */
    override fun serialize(encoder: Encoder, value: Activity2) {
        val desc = descriptor
        val subClassOutput = encoder.beginStructure(desc)
        // This is written with no default check because actor is the one required element and has
        // no optional form here.
        subClassOutput.encodeSerializableElement(desc, 0, ResultActorSerializer, value.actor)
        if (subClassOutput.shouldEncodeElementDefault(desc, 1) || value.altText != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 1, String.serializer(), value.altText)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 2) || value.foreignId != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 2, String.serializer(), value.foreignId)
        }
        // The companion array is read once and indexed by element number; indices 3, 4, 8, 10, 15,
        // 16 and 17 are the ones cast below.
        val childSerializers1 = Activity2.childSerializers
        // A null hashTags is skipped under default settings, but an empty list is non-null and is
        // always written.
        if (subClassOutput.shouldEncodeElementDefault(desc, 3) || value.hashTags != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 3, childSerializers1[3] as KSerializer<List<String?>>, value.hashTags)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 4) || value.iAm != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 4, childSerializers1[4] as KSerializer<List<String?>>, value.iAm)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 5) || value.id != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 5, String.serializer(), value.id)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 6) || value.imageId != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 6, String.serializer(), value.imageId)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 7) || value.imageUrl != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 7, String.serializer(), value.imageUrl)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 8) || value.images != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 8, childSerializers1[8] as KSerializer<List<Image?>>, value.images)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 9) || value.location != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 9, String.serializer(), value.location)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 10) || value.mentions != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 10, childSerializers1[10] as KSerializer<List<MentionUser?>>, value.mentions)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 11) || value.objectX != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 11, String.serializer(), value.objectX)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 12) || value.origin != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 12, String.serializer(), value.origin)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 13) || value.target != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 13, String.serializer(), value.target)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 14) || value.text != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 14, String.serializer(), value.text)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 15) || value.reactionCounts != null) {
            // The reaction_counts element is a map from strings to Int, while indices 16 and 17
            // map strings to lists of ReactionUser. Each cast must describe the serializer
            // actually stored at that index, because an unchecked cast does not verify type
            // arguments.
            subClassOutput.encodeNullableSerializableElement(desc, 15, childSerializers1[15] as KSerializer<Map<String, Int>>, value.reactionCounts)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 16) || value.reactions != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 16, childSerializers1[16] as KSerializer<Map<String, List<ReactionUser>>>, value.reactions)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 17) || value.ownReactions != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 17, childSerializers1[17] as KSerializer<Map<String, List<ReactionUser>>>, value.ownReactions)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 18) || value.time != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 18, String.serializer(), value.time)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 19) || value.verb != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 19, String.serializer(), value.verb)
        }
        if (subClassOutput.shouldEncodeElementDefault(desc, 20) || value.visibleTo != null) {
            subClassOutput.encodeNullableSerializableElement(desc, 20, String.serializer(), value.visibleTo)
        }
        subClassOutput.endStructure(desc)
    }

    /**
     * Collects each element into a local as decodeElementIndex reports it, in whatever order the
     * input uses. It then builds Activity2 once -1 signals the end.
     */
    override fun deserialize(decoder: Decoder): Activity2 {
        val desc = descriptor
        var subClassInput = decoder.beginStructure(desc)
        val childSerializers1 = Activity2.childSerializers
        var done = false
        // Typed Any? and left null until index 0 is read, so a null here after the loop is how a
        // missing actor key is detected.
        var actor: Any? = null
        var altText: String? = null
        var foreignId: String? = null
        var hashTags: List<String?>? = null
        var iAm: List<String?>? = null
        var id: String? = null
        var imageId: String? = null
        var imageUrl: String? = null
        var images: List<Image?>? = null
        var location: String? = null
        var mentions: List<MentionUser?>? = null
        var objectX: String? = null
        var origin: String? = null
        var target: String? = null
        var text: String? = null
        var reactionCounts: Map<String, Int>? = null
        var reactions: Map<String, List<ReactionUser>>? = null
        var ownReactions: Map<String, List<ReactionUser>>? = null
        var time: String? = null
        var verb: String? = null
        var visibleTo: String? = null
        while (!done) {
            // Indices other than -1 and 0 to 20 end decoding with UnknownFieldException.
            val d = subClassInput.decodeElementIndex(desc)
            when (d) {
                -1 -> done = true
                // The non-nullable decodeSerializableElement matches the required element. The
                // previous actor is passed in so a repeated actor key is decoded against the value
                // already read.
                0 -> actor = subClassInput.decodeSerializableElement(desc, 0, ResultActorSerializer, actor)
                // The nullable form accepts an explicit null in the input. The earlier value is
                // passed so a repeated key is decoded against it, and how that value is used
                // depends on the format and serializer.
                1 -> altText = subClassInput.decodeNullableSerializableElement(desc, 1, String.serializer(), altText)
                2 -> foreignId = subClassInput.decodeNullableSerializableElement(desc, 2, String.serializer(), foreignId)
                3 -> hashTags = subClassInput.decodeNullableSerializableElement(desc, 3, childSerializers1[3] as KSerializer<List<String?>>, hashTags)
                4 -> iAm = subClassInput.decodeNullableSerializableElement(desc, 4, childSerializers1[4] as KSerializer<List<String?>>, iAm)
                5 -> id = subClassInput.decodeNullableSerializableElement(desc, 5, String.serializer(), id)
                6 -> imageId = subClassInput.decodeNullableSerializableElement(desc, 6, String.serializer(), imageId)
                7 -> imageUrl = subClassInput.decodeNullableSerializableElement(desc, 7, String.serializer(), imageUrl)
                8 -> images = subClassInput.decodeNullableSerializableElement(desc, 8, childSerializers1[8] as KSerializer<List<Image?>>, images)
                9 -> location = subClassInput.decodeNullableSerializableElement(desc, 9, String.serializer(), location)
                10 -> mentions = subClassInput.decodeNullableSerializableElement(desc, 10, childSerializers1[10] as KSerializer<List<MentionUser?>>, mentions)
                11 -> objectX = subClassInput.decodeNullableSerializableElement(desc, 11, String.serializer(), objectX)
                12 -> origin = subClassInput.decodeNullableSerializableElement(desc, 12, String.serializer(), origin)
                13 -> target = subClassInput.decodeNullableSerializableElement(desc, 13, String.serializer(), target)
                14 -> text = subClassInput.decodeNullableSerializableElement(desc, 14, String.serializer(), text)
                // A missing or null reaction_counts leaves reactionCounts null rather than an
                // empty map, so consumers of Activity2 must handle null.
                15 -> reactionCounts = subClassInput.decodeNullableSerializableElement(desc, 15, childSerializers1[15] as KSerializer<Map<String, Int>>, reactionCounts)
                16 -> reactions = subClassInput.decodeNullableSerializableElement(desc, 16, childSerializers1[16] as KSerializer<Map<String, List<ReactionUser>>>, reactions)
                17 -> ownReactions = subClassInput.decodeNullableSerializableElement(desc, 17, childSerializers1[17] as KSerializer<Map<String, List<ReactionUser>>>, ownReactions)
                18 -> time = subClassInput.decodeNullableSerializableElement(desc, 18, String.serializer(), time)
                19 -> verb = subClassInput.decodeNullableSerializableElement(desc, 19, String.serializer(), verb)
                20 -> visibleTo = subClassInput.decodeNullableSerializableElement(desc, 20, String.serializer(), visibleTo)
                else -> throw UnknownFieldException(d)
            }
        }
        // Decoding of the object is finished before the result is built, so the required check on
        // actor runs after the input is fully consumed.
        subClassInput.endStructure(desc)
        // Arguments follow element order. For example, {"actor":{…},"text":"hi"} gives an
        // Activity2 with the decoded actor, text "hi" and every other property null. The same
        // input without actor throws MissingFieldException naming actor and this descriptor's
        // serial name.
        return Activity2(
            actor ?: throw MissingFieldException("actor", desc.serialName),
            altText,
            foreignId,
            hashTags,
            iAm,
            id,
            imageId,
            imageUrl,
            images,
            location,
            mentions,
            objectX,
            origin,
            target,
            text,
            reactionCounts,
            reactions,
            ownReactions,
            time,
            verb,
            visibleTo,
        )
    }

    /**
     * Activity2 has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Must list one serializer per element in descriptor order, since the descriptor builds its
     * element descriptors from it. Every optional element is wrapped in nullable, while actor uses
     * ResultActorSerializer unwrapped because it is required.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers1 = Activity2.childSerializers
        return arrayOf(
            ResultActorSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers1[3] as KSerializer<List<String?>>).nullable,
            (childSerializers1[4] as KSerializer<List<String?>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers1[8] as KSerializer<List<Image?>>).nullable,
            String.serializer().nullable,
            (childSerializers1[10] as KSerializer<List<MentionUser?>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers1[15] as KSerializer<Map<String, Int>>).nullable,
            (childSerializers1[16] as KSerializer<Map<String, List<ReactionUser>>>).nullable,
            (childSerializers1[17] as KSerializer<Map<String, List<ReactionUser>>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
