package app.notification

/** The item the notification list opens once its call answers: a chat channel's id. */
data class FetchItemRequest(val itemKey: String)
