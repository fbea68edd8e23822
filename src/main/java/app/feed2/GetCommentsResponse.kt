package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Encoding and decoding go through the hand-written serializer below rather than a
 * plugin-generated one, so field names and order are fixed there.
 */
@Serializable(with = GetCommentsResponseSerializer::class)
data class GetCommentsResponse(
    val next: String? = null,
    val results: List<ReactionUser?>? = null,
) {
    /**
     * Index 1 must stay a list serializer whose elements may be null, because the serializers cast
     * it to KSerializer<List<ReactionUser?>> unchecked.
     */
    companion object {
        // Element serializers by index; null where a built-in serializer is used instead
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ReactionUserSerializer.nullable))
    }
}
