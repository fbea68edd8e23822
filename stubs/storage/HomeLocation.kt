// Stand-in for Firebase Installations' persisted installation entry (not served), under the name
// the app's file uses (storage.HomeLocation): the auth token with when it was made and how long it
// lasts, in seconds.
package storage

data class HomeLocation(
    val token: String?,
    val tokenCreationTime: Long,
    val tokenExpiresIn: Long,
)
