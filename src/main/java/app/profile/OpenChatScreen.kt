/*
 * Event carrying the channel id for opening a chat screen.
 */
package app.profile

data class OpenChatScreen(val channelId: String) : UiEvent()
