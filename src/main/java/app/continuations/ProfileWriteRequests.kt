/*
 * Two suspend functions over MutablePreferences, each storing one server-returned string under a
 * UserDataRepository key. Passed to DataStore's edit, they run inside its transaction.
 */
package app.continuations

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The profile updates' writes into user storage, handed to the data store's edit: the date of
 * birth the server returned after a date-of-birth update.
 */
class FetchItemRequest(val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any stored date of birth.
        preferences[UserDataRepository.dobKey] = value
    }
}

/** The name the server returned after a name update. */
class StringWriteRequest(val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserDataRepository.nameKey] = value
    }
}
