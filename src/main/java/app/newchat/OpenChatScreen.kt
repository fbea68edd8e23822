/*
 * Navigation action carrying the id of the channel to open.
 */
package app.newchat

data class OpenChatScreen(val channelId: String) : NavAction()
