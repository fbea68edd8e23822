package app.notification

/**
 * Destination carrying the chat channel to open.
 */
data class OpenChatScreen(val channelId: String) : NotificationDestination()
