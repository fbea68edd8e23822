package app.storage

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's session kept on the device: the JWT, the push token, the credentials and
 * profile fields saved at sign-in, in the app's preferences DataStore. UserStorageAdapter
 * implements it over UserDataRepository; each reader returns an empty string when nothing is
 * stored.
 */
interface StorageRepository {
    suspend fun saveNickname(nickname: String)
    suspend fun clear()
    suspend fun isOptedIn(): Boolean
    suspend fun readLocale(): String
    suspend fun readRegion(): String
    suspend fun readName(): String
    suspend fun readEmail(): String
    suspend fun readUserId(): String
    suspend fun readToken(): String
    suspend fun readAvatarUrl(): String
    suspend fun readPhone(): String
    suspend fun readBio(): String
    suspend fun readTimezone(): String
    suspend fun readBirthday(): String
    suspend fun readGender(): String
    suspend fun readCountry(): String
    suspend fun readFCM(): String
    suspend fun writeFCM(token: String)
    suspend fun saveToken(token: String)
    suspend fun getToken(): String
    val notifyOnMatch: Flow<Boolean>
    suspend fun updateShowMatch(enabled: Boolean)
    suspend fun getUsername(): String
    suspend fun updateUsername(username: String)
    suspend fun saveUserAuthToken(token: String)
    suspend fun cacheAccessToken(token: String)
    suspend fun getString(key: String): String
    suspend fun readProfileImage(): String
}
