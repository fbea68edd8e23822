/*
 * Destination that opens the chat for the given channel id.
 */
package app.notification

data class OpenChatScreen(@JvmField val channelId: String) : NotificationDestination()
