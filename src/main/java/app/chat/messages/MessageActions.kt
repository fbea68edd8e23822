package app.chat.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import org.koin.androidx.compose.koinViewModel

/**
 * The conversation of one channel ([channelId] is its cid, "type:id"): its header, its messages and
 * the composer. Nothing shows until the view model has the chat client connected.
 */
class MessageActions(val channelId: String) : Screen {
    override val key: ScreenKey
        get() = "MessageActions:$channelId"

    @Composable
    override fun Content() {
        val viewModel: MessageScreenViewModel = koinViewModel()
        val navigator = LocalNavigator.currentOrThrow
        val state by viewModel.state.collectAsState()
        // After blocking the other user the conversation closes, back to the chat list.
        LaunchedEffect(null) {
            viewModel.intentFlow.collect { action ->
                if (action is OpenChatListScreen) navigator.pop()
            }
        }
        if (state.isChatClientInitialized) {
            Column(modifier = Modifier.fillMaxSize()) {
                MessageHeader(isSystemInDarkTheme(), navigator, viewModel, currentComposer, 0)
                ChannelMessages()
            }
        }
    }

    /** The back arrow and the channel's title: its name, else the other members' names. */
    @Composable
    fun MessageHeader(isDarkTheme: Boolean, navigator: Navigator, viewModel: MessageScreenViewModel, composer: Composer, changed: Int) {
        val channel = rememberChannel()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.stream_compose_ic_arrow_back),
                contentDescription = "Back",
                modifier = Modifier.clickable { navigator.pop() },
            )
            Text(text = channel.value?.let { title(it) } ?: "", modifier = Modifier.padding(start = 12.dp))
        }
    }

    /** The channel's messages, oldest first, then the field and the Send button. */
    @Composable
    fun ChannelMessages() {
        val channel = rememberChannel()
        val draft = remember { mutableStateOf("") }
        // Replies in threads and deleted messages stay out of the channel's list.
        val messages = channel.value?.messages.orEmpty().filter { it.parentId == null && it.deletedAt == null }
        LazyColumn {
            items(messages.size) { index ->
                val message = messages[index]
                Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp)) {
                    Text(text = message.user.name.ifEmpty { message.user.id })
                    Text(text = message.text)
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = draft.value,
                onValueChange = { draft.value = it },
                placeholder = { Text("Send message") },
            )
            Button(
                onClick = {
                    val text = draft.value.trim()
                    draft.value = ""
                    ChatClient.instance().channel(channelId).sendMessage(Message(text = text)).enqueue { result ->
                        result.onSuccess { load(channel) }
                    }
                },
                enabled = draft.value.isNotBlank(),
            ) {
                Text("Send")
            }
        }
    }

    @Composable
    private fun rememberChannel(): MutableState<Channel?> {
        val channel = remember { mutableStateOf<Channel?>(null) }
        LaunchedEffect(channelId) { load(channel) }
        return channel
    }

    private fun load(channel: MutableState<Channel?>) {
        ChatClient.instance().channel(channelId).watch().enqueue { result ->
            result.onSuccess { channel.value = it }
        }
    }

    private fun title(channel: Channel): String {
        if (channel.name.isNotBlank()) return channel.name
        val me = ChatClient.instance().getCurrentUser()?.id
        return channel.members.map { it.user }.filter { it.id != me }.joinToString(", ") { it.name.ifEmpty { it.id } }
    }
}
