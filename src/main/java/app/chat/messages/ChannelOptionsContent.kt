package app.chat.messages

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.ChatClient
import chat.ui.state.MessageListViewModel
import io.getstream.chat.android.models.User
import navigation.Navigator
import theme.borderColor
import theme.highlightedBorderColor
import theme.highlightedProfileBorderColor
import theme.optionTextStyle
import theme.profileBorderColor

/**
 * Content for the channel options sheet.
 *
 * Displays options for blocking/unblocking, muting/unmuting, visiting the profile or leaving the group.
 *
 * @param isGroup Indicates if the conversation is a group chat.
 * @param isBlocked Indicates if the user is currently blocked.
 * @param user The user associated with the conversation.
 * @param isHighlighted Selects the highlighted border colors for the options.
 * @param isMuted Indicates if the conversation is muted.
 * @param actions Handles the block/unblock option.
 * @param showBlockDialog State of the block confirmation.
 * @param showOptions State of the options sheet.
 * @param chatClient The chat client.
 * @param muteAction Handles the mute/unmute option.
 * @param messageListViewModel The message list view model.
 * @param navigator Used for the profile and leave group options.
 * @param showLeaveGroupDialog State of the leave group confirmation.
 * @param isLeavingGroup State of the leave group request.
 */
@Composable
fun ChannelOptionsContent(
    isGroup: Boolean,
    isBlocked: Boolean,
    user: User?,
    isHighlighted: Boolean,
    isMuted: Boolean,
    actions: ChannelActions,
    showBlockDialog: MutableState<Boolean>,
    showOptions: MutableState<Boolean>,
    chatClient: ChatClient,
    muteAction: MuteAction,
    messageListViewModel: MessageListViewModel,
    navigator: Navigator,
    showLeaveGroupDialog: MutableState<Boolean>,
    isLeavingGroup: MutableState<Boolean>,
) {
    // Options stack top to bottom: block (one-to-one only), mute, then either visit profile or
    // leave group.
    Column {
        // Sets the block/unblock button text based on whether the user is blocked or not.
        // Flag to check if the conversation is a group chat.
        val isGroupChat = isGroup
        // Group chats have no single user to block, so this option appears only in one-to-one
        // chats.
        if (!isGroupChat) {
            // If user or its name is null, the string template renders the literal text "null"
            // after the action word.
            val blockAction = if (isBlocked) "Unblock" else "Block"
            val name = user?.name
            Text(
                text = "$blockAction $name",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (isHighlighted) highlightedBorderColor else borderColor, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        // The sheet is closed before the confirmation flag is raised, so the
                        // dialog is not shown on top of the sheet.
                        showOptions.value = false
                        // isBlocked is the value from this composition; it tells the handler
                        // whether the tap means block or unblock.
                        actions.onBlockClick(user, isBlocked)
                        showBlockDialog.value = true
                    }
                    .padding(11.dp),
                color = MaterialTheme.colorScheme.primary,
                style = optionTextStyle.copy(textAlign = TextAlign.Center),
            )
        }
        // A group reads "Mute group chat" or "Unmute group chat"; a one-to-one chat names the
        // other user instead.
        val channelOption = if (isMuted) "Unmute" else "Mute"
        val groupName = if (isGroupChat) "group chat" else user?.name
        Text(
            text = "$channelOption $groupName",
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .border(1.dp, if (isHighlighted) highlightedBorderColor else borderColor, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    showOptions.value = false
                    // No confirmation is raised here, unlike block and leave group; the handler
                    // receives the muted state as read at composition.
                    muteAction.onMuteClick(chatClient, isMuted)
                }
                .padding(11.dp),
            color = MaterialTheme.colorScheme.primary,
            style = optionTextStyle.copy(textAlign = TextAlign.Center),
        )
        // Exactly one of "Visit profile" and "Leave Group" is shown, and the profile option uses
        // its own pair of border colors.
        if (!isGroupChat) {
            Text(
                text = "Visit profile",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        if (isHighlighted) highlightedProfileBorderColor else profileBorderColor,
                        RoundedCornerShape(12.dp),
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        showOptions.value = false
                        navigator.openProfile(messageListViewModel, user)
                    }
                    .padding(11.dp),
                color = MaterialTheme.colorScheme.primary,
                style = optionTextStyle.copy(textAlign = TextAlign.Center),
            )
        } else {
            // Show the "Leave Group" button only for group chats.
            Text(
                text = "Leave Group",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (isHighlighted) highlightedBorderColor else borderColor, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        showOptions.value = false
                        // The dialog and request flags are passed as MutableState holders rather
                        // than values, so the navigator can change them after this sheet is gone.
                        navigator.leaveGroup(
                            messageListViewModel,
                            user,
                            chatClient,
                            showLeaveGroupDialog,
                            isLeavingGroup,
                        )
                    }
                    .padding(11.dp),
                color = MaterialTheme.colorScheme.primary,
                style = optionTextStyle.copy(textAlign = TextAlign.Center),
            )
        }
    }
}
