package app.auth3

/** The token that authorizes the session's calls, as the refresh hands it to storage. */
data class AuthToken(val token: String)
