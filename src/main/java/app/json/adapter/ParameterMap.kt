/*
 * Presents constructor parameters and their collected values as a map keyed by KParameter, where a
 * slot holding ABSENT_VALUE counts as not supplied. Lookups go straight to the value array by each
 * key's index, so both lists must line up by index.
 */
package app.json.adapter

import java.util.AbstractMap
import kotlin.reflect.KParameter

class ParameterMap(private val parameterKeys: List<KParameter>, private val parameterValues: Array<Any?>) : AbstractMutableMap<KParameter, Any?>() {
    // Only parameters whose value was actually supplied are exposed as entries.
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() {
            val list = parameterKeys.mapIndexed { index, key ->
                AbstractMap.SimpleEntry<KParameter, Any?>(key, parameterValues[index])
            }
            // Entries are rebuilt and filtered on every access and keep parameter order.
            return list.filterTo(LinkedHashSet<MutableMap.MutableEntry<KParameter, Any?>>()) {
                it.value !== ABSENT_VALUE
            }
        }

    override fun containsKey(key: KParameter): Boolean {
        return parameterValues[key.index] !== ABSENT_VALUE
    }

    override operator fun get(key: KParameter): Any? {
        val value = parameterValues[key.index]
        if (value !== ABSENT_VALUE) {
            return value
        }
        // Absent and explicitly null values both read as null; only containsKey tells them apart.
        return null
    }

    // The map is read-only in practice; writes are ignored.
    override fun put(key: KParameter, value: Any?): Any? {
        return null
    }
}
