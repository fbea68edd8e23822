/*
 * Declares every stored session value as a suspend read or write, so callers must be inside a
 * coroutine. The Boolean opt-in check and the notifyOnMatch flow are the only reads that are not
 * strings.
 */
package app.storage

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's session kept on the device: the JWT, the push token, the credentials and
 * profile fields saved at sign-in, in the app's preferences DataStore. UserStorageAdapter
 * implements it over UserDataRepository; each reader returns an empty string when nothing is
 * stored.
 */
interface StorageRepository {
    suspend fun savePassword(password: String)
    suspend fun clear()
    suspend fun isOptedIn(): Boolean
    suspend fun readName(): String
    suspend fun readNotificationToken(): String
    suspend fun readDob(): String
    suspend fun readStreamToken(): String
    suspend fun readHeaderUrl(): String
    suspend fun readImageUrl(): String
    suspend fun readPassword(): String
    suspend fun readPasswordLastUpdated(): String
    suspend fun readPronoun(): String
    suspend fun readZenlaTix(): String
    suspend fun readToken(): String
    suspend fun readEmail(): String
    suspend fun readUsername(): String
    suspend fun readFCM(): String
    suspend fun writeFCM(token: String)
    suspend fun saveToken(token: String)
    suspend fun getToken(): String
    /**
     * A flow rather than a one-shot read, so a collector is handed values over time instead of a
     * single answer.
     */
    val notifyOnMatch: Flow<Boolean>
    suspend fun updateShowMatch(enabled: Boolean)
    suspend fun getUsername(): String
    suspend fun updateUsername(username: String)
    suspend fun saveUserAuthToken(token: String)
    suspend fun cacheAccessToken(token: String)
    /**
     * Reads by an arbitrary key, unlike the fixed readers around it.
     */
    suspend fun getString(key: String): String
    suspend fun readProfileImage(): String
}
