/*
 * Shows the signed-in user's messaging channels, querying ChatClient directly and writing the
 * result into the view model's UI state. The query reruns when the new-chat sheet opens or closes
 * or the navigator's stack changes size, so returning from a conversation reloads the list.
 * Visible rows are narrowed by matching the filter text against each channel's title, and a tap
 * pushes that channel's conversation. NewChatBottomSheet collects the messaging view model's
 * intents and pushes the conversation of any chat it opens.
 */
package app.chatlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.ModalBottomSheet
import app.newchat.MessagingViewModel
import app.newchat.NewChatSheet
import app.newchat.OpenChatScreen
import app.newchat.SearchUsers
import io.getstream.chat.android.models.User
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.messages.MessageActions
import app.filter.FilterViewModel
import cafe.adriel.voyager.navigator.Navigator
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters

/**
 * The chat list: the user's channels (those whose name holds the filter text), each opening its
 * conversation, the error the list failed with, and the way to a new chat.
 */
@Composable
fun ChatListBody(
    viewModel: FriendListViewModel,
    uiState: ChannelListUiState,
    isDarkTheme: Boolean,
    filterViewModel: FilterViewModel,
    listState: LazyListState,
    filterState: State<String>,
    navigator: Navigator,
) {
    // As the SDK's channel list does: the user's messaging channels, loaded again when the new-chat
    // sheet closes or a conversation over the list is left.
    val loaded = remember { mutableStateOf(false) }
    // A change to either key cancels a running effect and starts a new query.
    LaunchedEffect(uiState.isNewChatDialogVisible, navigator.size) {
        // With no signed-in user nothing is queried, and the channels already in state stay as
        // they are.
        val me = ChatClient.instance().getCurrentUser()?.id ?: return@LaunchedEffect
        val filter = Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", listOf(me)))
        // Offset 0 with limit 30 fetches only the first 30 channels. A failed result changes
        // nothing, and a success replaces the channel list.
        ChatClient.instance().queryChannels(QueryChannelsRequest(filter, 0, 30)).enqueue { result ->
            result.onSuccess { channels ->
                viewModel._uiState.value = viewModel.uiStateFlow.value.copy(channels = channels)
                // This records that one query has succeeded, so the intro below never shows before
                // the first load.
                loaded.value = true
            }
        }
    }
    // The sheet is composed only while the UI state's flag is set.
    if (uiState.isNewChatDialogVisible) NewChatBottomSheet(viewModel, navigator)
    // The match is case-insensitive on the title, and empty filter text matches every channel:
    // "ann" keeps "Ann, Bob".
    val channels = uiState.channels.filter { channelTitle(it, viewModel).contains(filterState.value, ignoreCase = true) }
    Column {
        Text(text = "New chat", modifier = Modifier.clickable(onClick = ChatListVisibilityAction(viewModel, 0)).padding(12.dp))
        TextField(value = filterState.value, onValueChange = filterViewModel::setFilter, placeholder = { Text("Search") })
        uiState.error?.let { Text(text = it, modifier = Modifier.padding(12.dp)) }
        // Before the first chat, the intro asks for one.
        if (loaded.value && uiState.channels.isEmpty()) ChatIntroContent(1)()
        LazyColumn(state = listState) {
            items(channels.size) { index ->
                val channel = channels[index]
                if (channel.unreadCount > 0) Text(text = "${channel.unreadCount} unread", modifier = Modifier.padding(horizontal = 24.dp))
                Text(
                    text = channelTitle(channel, viewModel),
                    modifier = Modifier.clickable {
                        // As the list's channel tap: the list leaves its refresh state, and a
                        // conversation already shown is not pushed again.
                        viewModel.setRefreshing(false)
                        // A conversation is pushed only when the top screen is not already one, so
                        // a double tap cannot stack two.
                        if (navigator.lastItemOrNull !is MessageActions) navigator.push(MessageActions(channel.cid))
                    }.padding(horizontal = 24.dp, vertical = 12.dp)
                )
            }
        }
    }
}

/** A channel's name, else the names of its other members. */
private fun channelTitle(channel: Channel, viewModel: FriendListViewModel): String =
    channel.name.ifEmpty {
        // With no current user, the id is null and every member is kept. An unnamed channel of me,
        // Ann and Bob is titled "Ann, Bob".
        val me = io.getstream.chat.android.client.ChatClient.instance().getCurrentUser()?.id
        channel.members.filter { it.user.id != me }.joinToString { it.user.name }
    }

/**
 * The new-chat sheet over the list: the user's friends to search and pick; the channel made with
 * them opens, and the sheet closes.
 */
@Composable
private fun NewChatBottomSheet(viewModel: FriendListViewModel, navigator: Navigator) {
    // The view model is resolved through Koin.
    val messagingViewModel: MessagingViewModel = koinViewModel()
    val state = messagingViewModel.state.collectAsState()
    val searchText = remember { mutableStateOf("") }
    val selectedUsers = remember { mutableStateOf(emptyList<User>()) }
    LaunchedEffect(messagingViewModel) {
        // An empty search is sent before collecting starts.
        messagingViewModel.sendIntent(SearchUsers(""))
        // Collection lasts as long as the sheet stays in composition and stops when it leaves.
        messagingViewModel.intentFlow.collect { action ->
            if (action is OpenChatScreen) {
                // An opened chat clears refreshing and then pushes its conversation onto the
                // navigator.
                viewModel.setRefreshing(false)
                navigator.push(MessageActions(action.channelId))
            }
        }
    }
    // Dismissing the sheet runs only this, which clears the refreshing flag.
    val onClose = { viewModel.setRefreshing(false) }
    ModalBottomSheet(onDismissRequest = onClose) {
        with(NewChatSheet(state.value, null, true, false, onClose, searchText, messagingViewModel, selectedUsers)) { content() }
    }
}
