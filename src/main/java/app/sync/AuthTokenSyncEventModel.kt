package app.sync

/** A refreshed session token posted under "Screen" for the home screen's state. */
data class AuthTokenSyncEventModel(val authToken: String)
