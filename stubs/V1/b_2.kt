// Stand-in for DataStore's MutablePreferences under its obfuscated name (the compiled edit blocks'
// receiver): every mutable copy the stand-in hands to an edit is one. d = set, c = check not frozen,
// a = the map it holds.
package V1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class b_2 internal constructor(map: MutableMap<Preferences.Key<*>, Any>) : MutablePreferences(map) {
    @JvmField val a: MutableMap<Preferences.Key<*>, Any> = map

    fun d(key: Preferences.Key<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        set(key as Preferences.Key<Any?>, value)
    }

    fun c() = check(!frozen) { "Do mutate preferences once returned to DataStore." }
}
