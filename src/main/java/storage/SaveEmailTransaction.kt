/*
 * An edit block for DataStore's edit call that writes one e-mail string under the user
 * repository's email key.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences
import app.continuations.UserDataRepository

/** The DataStore edit that stores the user's (new) e-mail address. */
class SaveEmailTransaction(
    completion: Any?,
    private val email: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Assigning replaces any address already stored under the key.
        preferences[UserDataRepository.emailKey] = email
    }
}
