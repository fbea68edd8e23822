package app.notification2

/** Posted through ScreenResultProvider.send when a push or a marked notification changes the notification pages. */
data class PageSource(val refresh: Boolean)
