package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * All three fields are optional; an empty JSON object decodes to a response with every field null.
 */
@Serializable(with = GetFeedResponseSerializer::class)
data class GetFeedResponse(
    val duration: String? = null,
    val next: String? = null,
    val results: List<Activity2?>? = null
) {
    companion object {
        // Element serializers by index, as the hand-written serializer reads them; null where a
        // built-in serializer is used instead
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(ResultSerializer.nullable))
    }
}
