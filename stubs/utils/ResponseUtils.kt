// Stands for androidx.datastore's preferences `DataStore.edit` extension, under the shrinker's
// facade name that app/email's save step calls.
package utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object ResponseUtils {
    /** `dataStore.edit(transform)`. */
    suspend fun edit(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)
}
