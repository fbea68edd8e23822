// Stand-in for DataStore's Preferences.Key under its obfuscated name: every key the stand-in's
// key factories make is one.
package V1

import androidx.datastore.preferences.core.Preferences

class e_2<T> internal constructor(name: String) : Preferences.Key<T>(name)
