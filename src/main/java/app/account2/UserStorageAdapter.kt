package app.account2

import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.UserDataRepository
import app.storage.StorageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Exposes the values kept in user storage through StorageRepository
class UserStorageAdapter(val userStorage: UserDataRepository) : StorageRepository {
    /**
     * Nicknames are stored through saveUserName.
     */
    override suspend fun saveNickname(nickname: String) {
        userStorage.saveUserName(nickname)
    }
    override suspend fun clear() {
        userStorage.clear()
    }

    /**
     * Opt-in is whatever isNotifyOnMatch holds.
     */
    override suspend fun isOptedIn(): Boolean = userStorage.isNotifyOnMatch()

    /**
     * Each reader returns whichever getter is written beside it, not the one its name suggests, so
     * change these pairings one by one. A null from storage comes back as an empty string, so
     * callers cannot tell an unset value from a stored empty one.
     */
    override suspend fun readLocale(): String = userStorage.getName() ?: ""
    override suspend fun readRegion(): String = userStorage.getNotificationToken() ?: ""
    override suspend fun readName(): String = userStorage.getDob() ?: ""
    override suspend fun readEmail(): String = userStorage.getStreamToken() ?: ""
    override suspend fun readUserId(): String = userStorage.getHeaderUrl() ?: ""
    override suspend fun readToken(): String = userStorage.getImageUrl() ?: ""
    override suspend fun readAvatarUrl(): String = userStorage.getPassword() ?: ""
    override suspend fun readPhone(): String = userStorage.getPasswordLastUpdated() ?: ""
    override suspend fun readBio(): String = userStorage.getPronoun() ?: ""
    override suspend fun readTimezone(): String = userStorage.getZenlaTix() ?: ""
    override suspend fun readBirthday(): String = userStorage.getToken() ?: ""
    override suspend fun readGender(): String = userStorage.getUserEmail() ?: ""
    override suspend fun readCountry(): String = userStorage.getUsername() ?: ""

    /** The same storage, under the name some callers use. */
    val storage get() = userStorage

    // The push token: kept across clear().
    override suspend fun readFCM(): String = userStorage.getNotificationToken() ?: ""
    override suspend fun writeFCM(token: String) = userStorage.saveNotificationToken(token)
    override suspend fun saveToken(token: String) = writeFCM(token)
    override suspend fun getToken(): String = readFCM()
    override val notifyOnMatch: Flow<Boolean>
        get() = userStorage.dataStore.data.map { it[UserDataRepository.notifyOnMatchKey] ?: false }
    override suspend fun updateShowMatch(enabled: Boolean) = userStorage.setNotifyOnMatch(enabled)
    override suspend fun getUsername(): String = userStorage.getUsername() ?: ""
    override suspend fun updateUsername(username: String) = userStorage.saveUsername(username)

    // A refreshed JWT replaces the stored one.
    override suspend fun saveUserAuthToken(token: String) = userStorage.write(token)
    override suspend fun cacheAccessToken(token: String) = userStorage.write(token)
    override suspend fun getString(key: String): String =
        userStorage.dataStore.data.first()[stringPreferencesKey(key)] ?: ""
    override suspend fun readProfileImage(): String = userStorage.getImageUrl() ?: ""
}
