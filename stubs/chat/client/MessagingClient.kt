// Stand-in: the Stream chat SDK's ChatClient under the name the hide-channel action uses.
package chat.client

typealias MessagingClient = io.getstream.chat.android.client.ChatClient
