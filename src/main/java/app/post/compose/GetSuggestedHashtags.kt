package app.post.compose

/** Intent: obtiene hashtags sugeridos para searchTerm. */
data class GetSuggestedHashtags(val searchTerm: String) : SearchIntent()
