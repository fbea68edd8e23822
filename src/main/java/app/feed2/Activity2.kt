/*
 * Holds one feed activity with twenty-one mostly optional fields, serialized through
 * ResultSerializer rather than a generated serializer. Its toString prints the fields under
 * another class name, and its companion keeps a 21-slot array whose indices follow the
 * constructor's property order and are filled only at the collection-typed properties.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Only actor has no default and is a non-null Any, so every instance must be given one; each other
 * field defaults to null.
 */
@Serializable(with = ResultSerializer::class)
data class Activity2(
    val actor: Any,
    val altText: String? = null,
    val foreignId: String? = null,
    val hashTags: List<String?>? = null,
    val iAm: List<String?>? = null,
    val id: String? = null,
    val imageId: String? = null,
    val imageUrl: String? = null,
    val images: List<Image?>? = null,
    val location: String? = null,
    val mentions: List<MentionUser?>? = null,
    val objectX: String? = null,
    val origin: String? = null,
    val target: String? = null,
    val text: String? = null,
    val reactionCounts: Map<String, Int>? = null,
    val reactions: Map<String, List<ReactionUser>>? = null,
    val ownReactions: Map<String, List<ReactionUser>>? = null,
    val time: String? = null,
    val verb: String? = null,
    val visibleTo: String? = null
) {
    // Printed under the name Result
    override fun toString(): String =
        "Result(actor=$actor, altText=$altText, foreignId=$foreignId, hashTags=$hashTags, iAm=$iAm, id=$id, " +
            "imageId=$imageId, imageUrl=$imageUrl, images=$images, location=$location, mentions=$mentions, " +
            "objectX=$objectX, origin=$origin, target=$target, text=$text, reactionCounts=$reactionCounts, " +
            "reactions=$reactions, ownReactions=$ownReactions, time=$time, verb=$verb, visibleTo=$visibleTo)"

    /**
     * Slot indices follow constructor order: 3 hashTags, 4 iAm, 8 images, 10 mentions, 15
     * reactionCounts, 16 reactions, 17 ownReactions, while scalar slots such as 0 actor or 5 id
     * stay null.
     */
    companion object {
        // Element serializers by index (hash_tags, i_am, images, mentions, reaction_counts,
        // latest_reactions, own_reactions), as ResultSerializer reads them; null elsewhere
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(21).also {
            it[3] = ListSerializer(String.serializer().nullable)
            it[4] = ListSerializer(String.serializer().nullable)
            it[8] = ListSerializer(ImageSerializer.nullable)
            it[10] = ListSerializer(MentionUserSerializer.nullable)
            it[15] = MapSerializer(String.serializer(), Int.serializer())
            // Here the list elements are non-null, matching the property types of reactions and
            // ownReactions, while the list serializers above wrap their elements in nullable.
            it[16] = MapSerializer(String.serializer(), ListSerializer(ReactionUserSerializer))
            it[17] = MapSerializer(String.serializer(), ListSerializer(ReactionUserSerializer))
        }
    }
}
