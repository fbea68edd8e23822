package app.post.compose

/** Intent: limpia las sugerencias de usuarios. */
data object ClearSuggestions : SearchIntent()
