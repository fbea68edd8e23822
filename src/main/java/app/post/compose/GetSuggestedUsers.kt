package app.post.compose

/** Intent: obtiene sugerencias de usuarios para searchTerm. */
data class GetSuggestedUsers(val searchTerm: String) : SearchIntent()
