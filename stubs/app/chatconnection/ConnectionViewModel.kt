// Stand-in for the Stream chat UI's connection-aware list view model (not served), under the name
// the app's collectors use: the connected user, whether its data was loaded, and the connection
// state it publishes.
package app.chatconnection

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow

open class ConnectionViewModel(private val chatClient: ChatClient) {
    val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    var isLoaded: Boolean = false
        private set

    fun currentUser(): User = chatClient.getCurrentUser() ?: User()

    open fun load() {
        isLoaded = true
    }
}
