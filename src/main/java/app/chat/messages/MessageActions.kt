/*
 * Shows one chat channel as a Voyager screen: Content waits for the Koin view model to report the
 * chat client ready, then builds a list, a composer and a picker view model once per channel and
 * stacks the header, messages, options, thread and composer. The sections share state through the
 * list view model's giphyHandler flows (the channel, the selected message, the message whose
 * reactions are open, the pending confirmations, the thread) and the composer controller's flows
 * (input, attachments, active actions, mode). Clicks hand values to small action objects such as
 * MessageActionsAction, DispatchLambda and ChatActionHandler rather than changing those flows
 * here, and the sections recompose from the flows. Blocking reaches the screen view model as an
 * intent, and an OpenChatListScreen from it pops the screen.
 */
package app.chat.messages

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chatlist.DispatchLambda
import app.navigation.Navigator
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import channel.ChannelState
import chat.ui.state.ChannelStateViewModel
import chat.ui.state.MessageComposerViewModel
import chat.ui.state.MessageListViewModel
import com.welnetix.R
import composer.EmptyErrorHelper
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import model.Copy
import model.Delete
import model.Edit
import model.Flag
import model.MarkAsUnread
import model.MessageAction
import model.MuteUser
import model.Pin
import model.React
import model.Reply
import model.Resend
import model.ThreadMode
import model.ThreadReply
import org.koin.androidx.compose.koinViewModel
import storage.StorageHelper

/**
 * The conversation of one channel ([channelId] is its cid, "type:id"), as the chat SDK's messages
 * screen shows it: its header, its messages (each opening its options: reactions, reply, thread,
 * copy, edit, delete, pin, mark unread, flag, mute, resend), the open thread and the composer.
 * Nothing shows until the view model has the chat client connected.
 */
class MessageActions(val channelId: String) : Screen {
    /**
     * Voyager tells screens apart by this key, so each channel gets its own entry and saved state;
     * two instances for the same cid share one key.
     */
    override val key: ScreenKey
        get() = "MessageActions:$channelId"

    @Composable
    override fun Content() {
        // Koin supplies the screen view model that holds the blocked users and whether the chat
        // client is ready.
        val viewModel: MessageScreenViewModel = koinViewModel()
        val navigator = LocalNavigator.currentOrThrow
        val state by viewModel.state.collectAsState()
        // After blocking the other user the conversation closes, back to the chat list.
        LaunchedEffect(null) {
            // The null key never changes, so this collector starts once and runs for as long as
            // the content is composed; every intent other than OpenChatListScreen is ignored here.
            viewModel.intentFlow.collect { action ->
                if (action is OpenChatListScreen) navigator.pop()
            }
        }
        // Until the client is ready nothing below is composed, so the view models and
        // ChatClient.instance() are not reached before then.
        if (state.isChatClientInitialized) {
            val client = ChatClient.instance()
            // Each view model is remembered with channelId as its key, so recompositions reuse one
            // instance and a new one is built only if the key changes.
            val listViewModel = remember(channelId) { MessageListViewModel(channelId, client) }
            val composerViewModel = remember(channelId) { MessageComposerViewModel(EmptyErrorHelper(client, channelId)) }
            // The picker starts with no channel state: a fresh flow holding null.
            val pickerViewModel = remember(channelId) { ChannelStateViewModel(StorageHelper(), MutableStateFlow<ChannelState?>(null)) }
            val context = LocalContext.current
            // The effect's coroutine scope is passed to start, so anything launched in it is
            // cancelled when the content leaves composition or channelId changes.
            LaunchedEffect(channelId) { listViewModel.giphyHandler.start(this, context) }
            // The sections stack top to bottom in this order; messages, options and thread all
            // read the same listViewModel, so what one of them selects the others see.
            Column(modifier = Modifier.fillMaxSize()) {
                MessageHeader(isSystemInDarkTheme(), navigator, viewModel, currentComposer, 0, listViewModel)
                ChannelMessages(listViewModel, composerViewModel)
                MessageOptions(listViewModel, composerViewModel)
                ThreadContent(listViewModel, composerViewModel)
                Composer(listViewModel, composerViewModel, pickerViewModel)
            }
        }
    }

    /** The back arrow, the channel's title (its group info) and the channel's options. */
    @Composable
    fun MessageHeader(
        isDarkTheme: Boolean,
        navigator: Navigator,
        viewModel: MessageScreenViewModel,
        composer: Composer,
        changed: Int,
        listViewModel: MessageListViewModel,
    ) {
        // The channel is null until loaded, which leaves the title empty and the group-info sheet
        // without members.
        val channel by listViewModel.giphyHandler.channel.collectAsState()
        val me = ChatClient.instance().getCurrentUser()?.id
        // The other person is the first member who is not the signed-in user: in a two-person
        // channel the peer, and null while the channel is missing or when the user is its only
        // member.
        val other: User? = channel?.members?.map { it.user }?.firstOrNull { it.id != me }
        // Both sheet flags live in this header's slots, so a sheet stays open across
        // recompositions until it is dismissed.
        val groupInfoVisible = remember { mutableStateOf(false) }
        val optionsVisible = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.stream_compose_ic_arrow_back),
                contentDescription = "Back",
                modifier = Modifier.clickable { navigator.pop() },
            )
            // The whole title is the click target; the click goes to GroupInfoNavigationAction,
            // which is given the list view model, the navigator, the peer and the group-info flag.
            Text(
                text = channel?.let { title(it) } ?: "",
                modifier = Modifier.padding(start = 12.dp).clickable(onClick = GroupInfoNavigationAction(listViewModel, navigator, other, groupInfoVisible, 1)),
            )
            // Options only raises the flag; the sheet below reads it.
            Text(text = "Options", modifier = Modifier.padding(start = 12.dp).clickable { optionsVisible.value = true })
        }
        // A flag that HideChannelAction receives along with the client and the list view model.
        val hidden = remember { mutableStateOf(false) }
        // Each sheet keeps its own slots, shown or not.
        key("group info") { if (groupInfoVisible.value) {
            // Dismissing only clears the flag; no other state changes.
            ModalBottomSheet(onDismissRequest = { groupInfoVisible.value = false }) {
                Text(text = "Group info")
                Text(text = "${channel?.memberCount ?: 0} members")
                // Each member is listed by name, or by user id when the name is empty, with
                // (owner) when the channel role is channel_owner; for example, a nameless owner
                // with id 7 reads "7 (owner)".
                channel?.members.orEmpty().forEach { member ->
                    Text(text = member.user.name.ifEmpty { member.user.id } + if (member.channelRole == "channel_owner") " (owner)" else "")
                }
            }
        } }
        key("channel options") { if (optionsVisible.value) {
            ModalBottomSheet(onDismissRequest = { optionsVisible.value = false }) {
                Text(
                    text = "Hide conversation",
                    modifier = Modifier.padding(11.dp).clickable {
                        // Order: the hide action runs, the sheet closes, then the screen pops back
                        // to whatever opened it.
                        HideChannelAction(true, ChatClient.instance(), listViewModel, hidden).invoke()
                        optionsVisible.value = false
                        navigator.pop()
                    },
                )
                // Block is offered only in a direct chat: the peer must be known and the channel
                // must have at most two members, so a three-member group never shows it.
                if (other != null && (channel?.members?.size ?: 0) <= 2) {
                    // Reads the state's current value and matches ids by their text; for example,
                    // a blocked DTO with id 42 matches chat user id "42". A null list counts as no
                    // one blocked.
                    val blocked = viewModel.state.value.blockedUsers.orEmpty().any { it.welnetixUserDto.id.toString() == other.id }
                    Text(
                        text = (if (blocked) "Unblock " else "Block ") + other.name,
                        modifier = Modifier.padding(11.dp).clickable {
                            optionsVisible.value = false
                            // Chat user ids must be the app's numeric ids: toInt throws
                            // NumberFormatException for any other id.
                            val id = other.id.toInt()
                            // The chosen intent goes to the screen view model; the collector in
                            // Content pops the screen when that view model emits
                            // OpenChatListScreen.
                            viewModel.sendIntent(if (blocked) UnblockUserIntent(id) else BlockUserIntent(id))
                        },
                    )
                }
            }
        } }
    }

    /** The channel's messages, oldest first, a reply with its quote: each opens its options; failed ones say so. */
    @Composable
    fun ChannelMessages(listViewModel: MessageListViewModel, composerViewModel: MessageComposerViewModel) {
        val handler = listViewModel.giphyHandler
        // All message state comes from the list view model's handler; this section only reads it.
        val channel by handler.channel.collectAsState()
        val error by handler.error.collectAsState()
        // Replies in threads (unless also sent to the channel) and deleted messages stay out of the channel's list.
        val messages = channel?.messages.orEmpty().filter { (it.parentId == null || it.showInChannel) && it.deletedAt == null }
        // As the list does once its newest message shows: the channel is marked read.
        LaunchedEffect(messages.lastOrNull()?.id) { handler.markLastMessageRead() }
        // An error from the handler shows above the list, and the list still renders whatever
        // messages the channel holds.
        error?.let { Text(text = it, modifier = Modifier.padding(horizontal = 18.dp)) }
        LazyColumn {
            // Items are addressed by their index into the filtered list.
            items(messages.size) { index ->
                val message = messages[index]
                // Replies are counted over the whole channel list, not the filtered one, so thread
                // replies hidden from the channel still count; for example, three live replies and
                // one deleted reply give "3 replies".
                val replies = channel?.messages.orEmpty().count { it.parentId == message.id && it.deletedAt == null }
                // Clicking hands the list view model and this message to MessageActionsAction, the
                // path by which the message's options open.
                MessageItem(message, replies, Modifier.clickable(onClick = MessageActionsAction(listViewModel, message)))
            }
        }
    }

    /**
     * Draws one message as lines of text: the sender (id when the name is empty), the quoted
     * message, the text, attachments, a pinned mark, reaction counts, the reply count and a
     * failed-send notice; the caller's modifier carries the click.
     */
    @Composable
    private fun MessageItem(message: Message, replies: Int, modifier: Modifier) {
        Column(modifier = modifier.padding(horizontal = 18.dp, vertical = 6.dp)) {
            Text(text = message.user.name.ifEmpty { message.user.id })
            // A reply shows the message it quotes above its text, as the SDK's message item does
            message.replyTo?.let { quoted -> Text(text = "Replying to " + quoted.user.name.ifEmpty { quoted.user.id } + ": " + quoted.text) }
            Text(text = message.text)
            // An attachment is labelled by its name, else its title, else its asset URL, else
            // nothing.
            message.attachments.forEach { Text(text = "Attachment: " + (it.name ?: it.title ?: it.assetUrl.orEmpty())) }
            if (message.pinned) Text(text = "Pinned")
            if (message.reactionCounts.isNotEmpty()) {
                // Counts print as type and number, separated by two spaces, in the map's iteration
                // order; for example, {like=2, love=1} gives "like 2  love 1".
                Text(text = message.reactionCounts.entries.joinToString("  ") { (type, count) -> "$type $count" })
            }
            // The count line is skipped at zero, which is the value thread replies pass in.
            if (replies > 0) Text(text = if (replies == 1) "1 reply" else "$replies replies")
            // Only a permanent failure is flagged; the same status adds Resend to the options.
            if (message.syncStatus == SyncStatus.FAILED_PERMANENTLY) Text(text = "Message failed to send")
        }
    }

    /**
     * The options over the selected message, each handed to the composer and the list (as the
     * SDK's messages screen does); delete and flag ask first; who reacted.
     */
    @Composable
    fun MessageOptions(listViewModel: MessageListViewModel, composerViewModel: MessageComposerViewModel) {
        val handler = listViewModel.giphyHandler
        // A non-null selection opens the options sheet, a non-null reactionsMessage opens the
        // reactions sheet, and each pending action gets a dialog; all three are handler flows.
        val selected by handler.selectedMessage.collectAsState()
        val reactionsOf by handler.reactionsMessage.collectAsState()
        val pending by handler.pendingActions.collectAsState()
        // Every option, reactions included, goes through this one kind 2 dispatcher, built over
        // the composer and list view models.
        val onAction = DispatchLambda(composerViewModel, 2, listViewModel)
        // The signed-in user's id decides which options count as the sender's own.
        val me = ChatClient.instance().getCurrentUser()?.id
        val reactionUsersVisible = remember { mutableStateOf(false) }
        // Keyed so the sheet keeps its own slots; dismissing calls removeOverlay, and a null
        // selection removes the sheet.
        key("message options") { selected?.let { message ->
            val mine = message.user.id == me
            ModalBottomSheet(onDismissRequest = { handler.removeOverlay() }) {
                Row {
                    // The reaction row uses the SDK's default type strings, not ReactionType; each
                    // click dispatches a React built from a new Reaction on this message, and the
                    // sheet stays open.
                    REACTIONS.forEach { type ->
                        Text(text = type, modifier = Modifier.padding(6.dp).clickable {
                            onAction(React(Reaction(messageId = message.id, type = type), message))
                        })
                    }
                }
                // Order and conditions: Resend only for a permanently failed message, edit and
                // delete only for the sender, and mark unread, flag and mute only for others; the
                // pin label follows the pinned state. For example, another user's pinned message
                // gives Reply, Thread reply, Copy message, Unpin from chat, Mark as unread, Flag
                // message, Mute user.
                val options = buildList<Pair<String, MessageAction>> {
                    if (message.syncStatus == SyncStatus.FAILED_PERMANENTLY) add("Resend" to Resend(message))
                    add("Reply" to Reply(message))
                    add("Thread reply" to ThreadReply(message))
                    add("Copy message" to Copy(message))
                    if (mine) add("Edit message" to Edit(message))
                    add((if (message.pinned) "Unpin from chat" else "Pin to chat") to Pin(message))
                    if (!mine) add("Mark as unread" to MarkAsUnread(message))
                    if (!mine) add("Flag message" to Flag(message))
                    if (!mine) add("Mute user" to MuteUser(message))
                    if (mine) add("Delete message" to Delete(message))
                }
                options.forEach { (label, action) ->
                    Text(text = label, modifier = Modifier.padding(11.dp).clickable {
                        onAction(action)
                        // Reply, edit and a thread only change the composer: the options close.
                        if (action is Reply || action is Edit || action is ThreadReply) handler.removeOverlay()
                    })
                }
                // Who reacted is offered only when the message carries latest reactions; the click
                // passes the message and the local visibility flag, cast to the action's parameter
                // type, to ShowReactionUsersAction.
                if (message.latestReactions.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    Text(text = "Who reacted", modifier = Modifier.padding(11.dp).clickable(
                        onClick = ShowReactionUsersAction(listViewModel, message, reactionUsersVisible as W.o0_2<Boolean>),
                    ))
                }
            }
        } }
        // The message is looked up again in the channel, so reactions that arrive while the sheet
        // is open are shown; if it is no longer there, the stored copy is used.
        key("reactions") { reactionsOf?.let { message ->
            val current = handler.channel.value?.messages?.firstOrNull { it.id == message.id } ?: message
            // Dismissing clears the flow directly, which removes the sheet.
            ModalBottomSheet(onDismissRequest = { handler.reactionsMessage.value = null }) {
                Text(text = "Reactions")
                // A reactor with no name or an empty one is shown by user id, for example "15:
                // like".
                current.latestReactions.forEach { reaction ->
                    Text(text = (reaction.user?.name?.ifEmpty { null } ?: reaction.userId) + ": " + reaction.type)
                }
            }
        } }
        // One dialog per pending action, keyed by the action so each keeps its own slots; any
        // action other than Delete is worded as a flag, and confirm and cancel each pass the
        // action back to the handler.
        pending.forEach { action -> key(action) {
            AlertDialog(
                onDismissRequest = { handler.dismissPendingAction(action) },
                confirmButton = {
                    TextButton(onClick = { handler.confirmPendingAction(action) }) { Text(if (action is Delete) "Delete" else "Flag") }
                },
                dismissButton = { TextButton(onClick = { handler.dismissPendingAction(action) }) { Text("Cancel") } },
                title = { Text(if (action is Delete) "Delete message?" else "Flag message?") },
            )
        } }
    }

    /** The open thread: its parent message and replies; the composer writes into it. */
    @Composable
    fun ThreadContent(listViewModel: MessageListViewModel, composerViewModel: MessageComposerViewModel) {
        val handler = listViewModel.giphyHandler
        // The thread shows only while the handler holds a parent; its replies come from a separate
        // flow.
        val parent by handler.threadParent.collectAsState()
        val replies by handler.threadReplies.collectAsState()
        // Whether a thread reply is also posted to the channel, as held by the composer's
        // controller.
        val alsoSend by composerViewModel.controller.alsoSendToChannel.collectAsState()
        parent?.let { message ->
            Column(modifier = Modifier.padding(horizontal = 18.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Thread")
                    Text(text = "Close thread", modifier = Modifier.padding(start = 12.dp).clickable {
                        // Both steps are needed: the handler drops the thread and the composer
                        // returns to NormalMode, otherwise the field keeps its thread placeholder.
                        handler.closeThread()
                        composerViewModel.controller.messageMode.value = model.NormalMode
                    })
                }
                Text(text = message.text)
                // Deleted replies are dropped, and 0 is passed as the reply count so no count line
                // shows; a reply's click opens the same options as a channel message.
                replies.filter { it.deletedAt == null }.forEach { reply ->
                    MessageItem(reply, 0, Modifier.clickable(onClick = MessageActionsAction(listViewModel, reply)))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox and its label both call ChatActionHandler kind 7; the label
                    // passes the negation of the current value, so a tap on either flips it.
                    Checkbox(checked = alsoSend, onCheckedChange = { ChatActionHandler(composerViewModel, 7)(it) })
                    Text(text = "Also send to channel", modifier = Modifier.clickable { ChatActionHandler(composerViewModel, 7)(!alsoSend) })
                }
            }
        }
    }

    /** The quoted or edited message, the picked attachments, the field, Attach and Send. */
    @Composable
    fun Composer(listViewModel: MessageListViewModel, composerViewModel: MessageComposerViewModel, pickerViewModel: ChannelStateViewModel) {
        val controller = composerViewModel.controller
        val input by controller.input.collectAsState()
        val attachments by controller.selectedAttachments.collectAsState()
        val actions by controller.activeActions.collectAsState()
        val mode by controller.messageMode.collectAsState()
        // Only the last active action is shown: as an edit when it is an Edit, and as a reply
        // otherwise.
        actions.lastOrNull()?.let { action ->
            Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(text = (if (action is Edit) "Edit message: " else "Reply to: ") + action.message.text)
                // Cancel clears the active actions and empties the field, marking the empty text
                // as ExternalInput.
                Text(text = "Cancel", modifier = Modifier.padding(start = 12.dp).clickable {
                    controller.dismissMessageActions()
                    controller.setInput("", model.ExternalInput)
                })
            }
        }
        // Each picked attachment gets a Remove that passes it to ChatActionHandler kind 1.
        attachments.forEach { attachment ->
            Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(text = attachment.name ?: attachment.title.orEmpty())
                Text(text = "Remove", modifier = Modifier.padding(start = 12.dp).clickable { ChatActionHandler(composerViewModel, 1)(attachment) })
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The picker's launcher needs an activity result registry, so the button is composed
            // only when the context provides one; the key gives it its own slots either way.
            key("attach") { if (LocalContext.current is ActivityResultRegistryOwner) AttachButton(composerViewModel, pickerViewModel) }
            // Each edit goes to ChatActionHandler kind 0, and the field shows only what the
            // controller's input holds; in thread mode the placeholder reads Reply in thread.
            TextField(
                value = input.text,
                onValueChange = { ChatActionHandler(composerViewModel, 0)(it) },
                placeholder = { Text(if (mode is ThreadMode) "Reply in thread" else "Send message") },
            )
            // Send builds the message from the current text and attachments and passes it to
            // ChatActionHandler kind 2; it is enabled when either is present, so text of only
            // spaces with no attachment leaves it disabled.
            Button(
                onClick = { ChatActionHandler(composerViewModel, 2)(composerViewModel.buildMessage(input.text, attachments)) },
                enabled = input.text.isNotBlank() || attachments.isNotEmpty(),
            ) {
                Text("Send")
            }
        }
    }

    /** The file picker (the host hands in the picked file); its file becomes an attachment of the composer. */
    @Composable
    private fun AttachButton(composerViewModel: MessageComposerViewModel, pickerViewModel: ChannelStateViewModel) {
        // The selection path: the launcher's result is wrapped in a one-element list and handed to
        // a kind 4 dispatcher over onSelected, itself a kind 1 dispatcher over the picker and
        // composer view models.
        val onSelected = DispatchLambda(pickerViewModel, 1, composerViewModel)
        // A cancelled pick returns a null URI and is ignored.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) DispatchLambda(onSelected, 4, pickerViewModel)(listOf(uri))
        }
        Text(text = "Attach", modifier = Modifier.padding(end = 8.dp).clickable {
            pickerViewModel.updateVisible(true)
            launcher.launch("*/*")
        })
    }

    /**
     * Uses the channel's name when it is not blank; otherwise joins the other members' names, or
     * ids for empty names, with commas. For example, the signed-in user, Ann and a nameless user 7
     * give "Ann, 7"; with no other members the result is empty.
     */
    private fun title(channel: io.getstream.chat.android.models.Channel): String {
        if (channel.name.isNotBlank()) return channel.name
        val me = ChatClient.instance().getCurrentUser()?.id
        return channel.members.map { it.user }.filter { it.id != me }.joinToString(", ") { it.name.ifEmpty { it.id } }
    }

    /**
     * Private to this screen; only the options sheet's reaction row reads it.
     */
    private companion object {
        /** The reactions the SDK offers by default. */
        val REACTIONS = listOf("like", "love", "haha", "wow", "sad")
    }
}
