// Stand-in for androidx.datastore.preferences.core: typed keys and the map of preferences a
// DataStore<Preferences> keeps, with edit() and the factory that keeps them in a file.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import androidx.datastore.core.FileDataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class Preferences internal constructor() {
    open class Key<T> internal constructor(val name: String) {
        override fun equals(other: Any?) = other is Key<*> && other.name == name
        override fun hashCode() = name.hashCode()
        override fun toString() = name
    }

    abstract operator fun <T> contains(key: Key<T>): Boolean

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = V1.b_2(LinkedHashMap(asMap()))

    fun toPreferences(): Preferences = MutablePreferences(LinkedHashMap(asMap()), frozen = true)
}

open class MutablePreferences internal constructor(
    internal val map: MutableMap<Key<*>, Any> = LinkedHashMap(),
    internal var frozen: Boolean = false,
) : Preferences() {
    override fun <T> contains(key: Key<T>) = map.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = map[key] as T?

    override fun asMap(): Map<Key<*>, Any> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))

    operator fun <T> set(key: Key<T>, value: T) {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        if (value == null) remove(key) else map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: Key<T>): T {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        return map.remove(key) as T
    }

    fun clear() {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        map.clear()
    }

    override fun equals(other: Any?) = other is MutablePreferences && other.map == map
    override fun hashCode() = map.hashCode()
    override fun toString() = map.entries.joinToString(",\n", "{\n", "\n}") { "  ${it.key.name} = ${it.value}" }
}

fun intPreferencesKey(name: String): Preferences.Key<Int> = V1.e_2(name)
fun stringPreferencesKey(name: String): Preferences.Key<String> = V1.e_2(name)
fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = V1.e_2(name)

fun emptyPreferences(): Preferences = MutablePreferences(frozen = true)

/** Applies [transform] to a mutable copy of the stored preferences and stores the result at once. */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { it.toMutablePreferences().apply { transform(this) }.toPreferences() }

/**
 * Unlike the library's factory, create takes no migrations and does not check that the file's
 * extension is preferences_pb.
 */
object PreferenceDataStoreFactory {
    @JvmOverloads
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File,
    ): DataStore<Preferences> = FileDataStore(PreferencesSerializer, corruptionHandler, scope, produceFile = produceFile)
}
