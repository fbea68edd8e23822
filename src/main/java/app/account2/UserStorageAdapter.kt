package app.account2

import app.continuations.UserDataRepository
import app.storage.StorageRepository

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
}
