/*
 * The string is stored as given; its date format is not checked here.
 */
package app.account2

import androidx.datastore.preferences.core.edit
import app.continuations.UserDataRepository

/** Keeps the day the password was last changed ("yyyy-MM-dd"), which getPasswordLastUpdated reads. */
suspend fun UserDataRepository.saveDate(date: String) {
    // edit suspends until the write is done and replaces any earlier date.
    dataStore.edit { it[UserDataRepository.passwordUpdatedKey] = date }
}
