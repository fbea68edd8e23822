// Stand-in for a Stream chat SDK holder of the chat client (not served), under the name the app's
// merged lambdas use: its message search and single-message lookups go to the client.
package app.chat.callbacks

import io.getstream.chat.android.client.ChatClient

class ChatHandler(val client: ChatClient)
