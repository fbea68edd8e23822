package app.notification2

/** Posted under the "Screen" key through ScreenResultProvider.trackScreen when a push with data arrives. */
data class ScreenSource(val refresh: Boolean)
