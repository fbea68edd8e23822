package app.json.map

import app.chat.ui.rawType
import app.chat.ui.supertypeArguments
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Factory for creating [JsonAdapter] instances for Java [Map] types.
 *
 * Only unannotated types whose raw type is [Map] are handled; any other request yields null.
 */
internal class CustomMapJsonAdapterFactory : JsonAdapter.Factory {
    /**
     * Annotated requests are declined so that qualifier-annotated maps fall through to other
     * adapters.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null

        val rawType = type.rawType
        return when (rawType) {
            Map::class.java -> {
                // Declines when the key and value types can't be resolved against Map.
                val supertypeArguments = type.supertypeArguments(rawType) ?: return null
                // Index 0 is the key type and 1 the value type. nullSafe makes a JSON null read
                // and write as null.
                CustomMapJsonAdapter(moshi, supertypeArguments[0], supertypeArguments[1]).nullSafe()
            }
            else -> null
        }
    }
}
