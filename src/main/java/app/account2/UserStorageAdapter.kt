/*
 * Implements StorageRepository by forwarding each call to a UserDataRepository and turning missing
 * string values into empty strings. Several members share one stored value: readFCM, getToken and
 * readNotificationToken all read the notification token, and writeFCM and saveToken both write it.
 * saveUserAuthToken and cacheAccessToken both go to the same write. notifyOnMatch and getString
 * read the preferences DataStore directly.
 */
package app.account2

import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.UserDataRepository
import app.storage.StorageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Exposes the values kept in user storage through StorageRepository
class UserStorageAdapter(val userStorage: UserDataRepository) : StorageRepository {
    override suspend fun savePassword(password: String) {
        userStorage.savePassword(password)
    }
    override suspend fun clear() {
        userStorage.clear()
    }

    /**
     * Reads the same notify-on-match setting that notifyOnMatch streams and updateShowMatch sets.
     */
    override suspend fun isOptedIn(): Boolean = userStorage.isNotifyOnMatch()

    /**
     * A null from storage comes back as an empty string, so callers cannot tell an unset value
     * from a stored empty one.
     */
    override suspend fun readName(): String = userStorage.getName() ?: ""
    override suspend fun readNotificationToken(): String = userStorage.getNotificationToken() ?: ""
    override suspend fun readDob(): String = userStorage.getDob() ?: ""
    override suspend fun readStreamToken(): String = userStorage.getStreamToken() ?: ""
    override suspend fun readHeaderUrl(): String = userStorage.getHeaderUrl() ?: ""
    override suspend fun readImageUrl(): String = userStorage.getImageUrl() ?: ""
    override suspend fun readPassword(): String = userStorage.getPassword() ?: ""
    override suspend fun readPasswordLastUpdated(): String = userStorage.getPasswordLastUpdated() ?: ""
    override suspend fun readPronoun(): String = userStorage.getPronoun() ?: ""
    override suspend fun readZenlaTix(): String = userStorage.getZenlaTix() ?: ""
    override suspend fun readToken(): String = userStorage.getToken() ?: ""
    override suspend fun readEmail(): String = userStorage.getUserEmail() ?: ""
    override suspend fun readUsername(): String = userStorage.getUsername() ?: ""

    /** The same storage, under the name some callers use. */
    val storage get() = userStorage

    // The push token: kept across clear().
    override suspend fun readFCM(): String = userStorage.getNotificationToken() ?: ""
    override suspend fun writeFCM(token: String) = userStorage.saveNotificationToken(token)
    /**
     * Same write as writeFCM, so a token saved here is what readFCM and getToken return.
     */
    override suspend fun saveToken(token: String) = writeFCM(token)
    override suspend fun getToken(): String = readFCM()
    override val notifyOnMatch: Flow<Boolean>
        get() = userStorage.dataStore.data.map { it[UserDataRepository.notifyOnMatchKey] ?: false }
    override suspend fun updateShowMatch(enabled: Boolean) = userStorage.setNotifyOnMatch(enabled)
    override suspend fun getUsername(): String = userStorage.getUsername() ?: ""
    override suspend fun updateUsername(username: String) = userStorage.saveUsername(username)

    // A refreshed JWT replaces the stored one.
    override suspend fun saveUserAuthToken(token: String) = userStorage.write(token)
    /**
     * Shares write with saveUserAuthToken, so the two cannot hold different tokens.
     */
    override suspend fun cacheAccessToken(token: String) = userStorage.write(token)
    override suspend fun getString(key: String): String =
        userStorage.dataStore.data.first()[stringPreferencesKey(key)] ?: ""
    /**
     * Returns the same stored value as readImageUrl.
     */
    override suspend fun readProfileImage(): String = userStorage.getImageUrl() ?: ""
}
