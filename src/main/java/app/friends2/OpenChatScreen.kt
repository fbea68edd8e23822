/*
 * Effect that makes the screen push the chat for channelId.
 */
package app.friends2

data class OpenChatScreen(val channelId: String) : FriendsListEffect()
