package app.json.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import logging.AppLog

private const val TAG = "CustomMapJsonAdapter"

// Log priority used when a key conflict is reported.
private const val PRIORITY_WARN = 5

/**
 * Custom [JsonAdapter] for unknown [Map] types.
 *
 * This adapter ensures proper handling of generic [Map] types by reading and writing
 * their content as key-value pairs. It also checks for key conflicts during
 * serialization and deserialization, logging a [MapKeyConflictException] when one is detected.
 * Null keys are skipped when reading and rejected when writing.
 *
 * @param moshi The [Moshi] instance used for serialization and deserialization.
 * @param keyType The type of the map keys.
 * @param valueType The type of the map values.
 */
internal class CustomMapJsonAdapter(
    moshi: Moshi,
    keyType: Type,
    valueType: Type
) : JsonAdapter<Any?>() {
    /**
     * Both adapters are resolved once, when the adapter is built.
     */
    private val keyAdapter = moshi.adapter<Any?>(keyType)
    private val valueAdapter = moshi.adapter<Any?>(valueType)

    companion object {
        // A shared factory instance for registering with a Moshi builder.
        val factory = CustomMapJsonAdapterFactory()
    }

    override fun fromJson(reader: JsonReader): Any? {
        val result = LinkedHashMap<Any?, Any?>() // use a LinkedHashMap to preserve input order
        reader.beginObject()
        while (reader.hasNext()) {
            // This lets the key adapter parse the name, so a name such as "1" can become a
            // non-String key.
            reader.promoteNameToValue() // Promote the JSON name as a JSON value.

            val name = keyAdapter.fromJson(reader)
            if (name == null) {
                reader.skipValue() // Ignore null keys, both absent and explicit, with their values.
                continue
            }

            val value = valueAdapter.fromJson(reader)
            // The later value wins. A repeat is only reported when the earlier value was non-null.
            val replaced = result.put(name, value)

            if (replaced != null) {
                // This only logs. Reading goes on and keeps the last value.
                failOnDuplicates(reader, name, replaced, value)
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, map: Any?) {
        // A null map writes nothing, not even a JSON null.
        if (map == null) return
        map as Map<*, *>
        // These are the keys written so far. A repeat is logged and skipped, so the first entry
        // wins and no name is written twice.
        val encounteredKeys = hashSetOf<Any?>()

        // Perform the null check manually to throw a better exception.
        writer.beginObject()
        for ((key, value) in map) {
            // beginObject has already been written when this throws.
            if (key == null) throw JsonDataException("Map key is null at ${writer.path}")
            if (key in encounteredKeys) {
                failOnKeyConflict(writer.path, key, map)
                continue
            }

            // Let the key adapter write the key as the entry's name.
            writer.promoteValueToName()

            // The key adapter must write exactly one value, which becomes the entry name.
            keyAdapter.toJson(writer, key)
            valueAdapter.toJson(writer, value)
            encounteredKeys += key
        }
        writer.endObject()
    }

    private fun failOnDuplicates(reader: JsonReader, name: Any, replaced: Any, value: Any?) {
        val error = MapKeyConflictException(
            "Map key '$name' has multiple values at path ${reader.path}: $replaced and $value"
        )
        // The conflict is logged at warn priority when enabled and never thrown.
        if (AppLog.validator.isLoggable(PRIORITY_WARN, TAG)) {
            AppLog.logger.log(PRIORITY_WARN, TAG, "[fromJson] failed: $error", error)
        }
    }

    private fun failOnKeyConflict(path: String, key: Any, map: Map<*, *>) {
        // The message embeds the whole map's toString, so it grows with the map.
        val error = MapKeyConflictException("Map key '$key' has multiple values at path $path;\nmap: $map")
        if (AppLog.validator.isLoggable(PRIORITY_WARN, TAG)) {
            AppLog.logger.log(PRIORITY_WARN, TAG, "[toJson] failed: $error", error)
        }
    }

    /**
     * Prints the key and value adapters joined by '='.
     */
    override fun toString(): String = "CustomMapJsonAdapter($keyAdapter=$valueAdapter)"
}
