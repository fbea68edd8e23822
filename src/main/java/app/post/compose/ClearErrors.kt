package app.post.compose

/** Intent: limpia los errores. */
data object ClearErrors : SearchIntent()
