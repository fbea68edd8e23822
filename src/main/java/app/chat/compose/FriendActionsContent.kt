/*
 * Renders the action area under a friend entry: an optional action icon, a 3dp spacer, then at
 * most one button chosen from the friendStatus string. Statuses other than "Friends" get a status
 * button. Its colours come from two flags: whether the shortened label is "Add" or "Pending", and
 * whether the entry is incoming. Its click goes through a remembered FriendStatusAction. An exact
 * "Friends" status gets a Chat button that calls onChat instead.
 */
package app.chat.compose

import actions.ActionIconKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import format.LayoutLines
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale
import ui.ButtonKt

@Composable
fun FriendActionsContent(
    showActionIcon: Boolean,
    onActionIconClick: () -> Unit,
    friendStatus: String,
    isIncoming: Boolean,
    isHighlighted: Boolean,
    onAddFriend: () -> Unit,
    onPendingClick: () -> Unit,
    onAccept: () -> Unit,
    onChat: () -> Unit,
) {
    if (showActionIcon) {
        ActionIconKt.ActionIcon({ onActionIconClick() })
    }
    Spacer(Modifier.height(3.dp))
    // "Me" and "PROCESSING" show no action button.
    if (friendStatus != "Me" && friendStatus != "PROCESSING") {
        // Only the exact string "Friends" reaches the Chat branch. Every other status that passed
        // the check above gets the status button.
        if (friendStatus != "Friends") {
            // Add/Pending get an outlined button, any other status a filled one.
            val isRequest = listOf("Add", "Pending").contains(LayoutLines.shortStatusLabel(friendStatus))
            val containerColor = if (isRequest) {
                Color.Transparent
            } else if (isIncoming) {
                AppColors.OnPrimary
            } else {
                AppColors.Primary
            }
            // Worked cases: a request that is not incoming gives Primary; a request that is
            // incoming gives OnPrimary; an incoming entry that is not a request gives Primary;
            // neither gives OnPrimary.
            val contentColor = if (isRequest != isIncoming) AppColors.Primary else AppColors.OnPrimary
            val label = LayoutLines.shortStatusLabel(friendStatus)
            // A request label is PendingText when it shortens to "Pending" and the theme primary
            // colour for "Add". Filled buttons use the opposite of their container colour: Primary
            // on OnPrimary, OnPrimary on Primary.
            val labelColor = if (isRequest) {
                if (LayoutLines.shortStatusLabel(friendStatus) == "Pending") {
                    AppColors.PendingText
                } else {
                    MaterialTheme.colorScheme.primary
                }
            } else if (isIncoming) {
                AppColors.Primary
            } else {
                AppColors.OnPrimary
            }
            // Only request buttons show a border. It is drawn with the stronger outline colour
            // when the entry is incoming.
            val borderColor = if (isRequest) {
                if (isIncoming) AppColors.OutlineStrong else AppColors.Outline
            } else {
                Color.Transparent
            }
            // Keyed on the status and the three callbacks it uses, so the same handler instance is
            // reused across recompositions until one of them changes. Kind 0 makes it match the
            // shortened labels.
            val onStatusAction = remember(friendStatus, onAddFriend, onPendingClick, onAccept) {
                FriendStatusAction(friendStatus, onAddFriend, onPendingClick, onAccept, 0)
            }
            // outlined is true for every status button. The filled look comes only from
            // containerColor, and disabledContainerColor is the same colour, so a disabled button
            // keeps its fill.
            ButtonKt.ActionButton(
                text = label,
                textStyle = TypeScale.label.copy(color = labelColor),
                height = 30.dp,
                outlined = true,
                containerColor = containerColor,
                disabledContainerColor = containerColor,
                contentColor = contentColor,
                borderColor = borderColor,
                modifier = Modifier,
                verticalPadding = 0.dp,
                horizontalPadding = 20.dp,
                isHighlighted = isHighlighted,
                onClick = onStatusAction,
            )
        } else {
            // The Chat button's container uses the stronger outline colour for incoming entries
            // and the normal outline otherwise, and it has no visible border.
            ButtonKt.ActionButton(
                text = "Chat",
                textStyle = TypeScale.label.copy(color = MaterialTheme.colorScheme.primary),
                height = 30.dp,
                containerColor = if (isIncoming) AppColors.OutlineStrong else AppColors.Outline,
                borderColor = Color.Transparent,
                modifier = Modifier,
                verticalPadding = 0.dp,
                horizontalPadding = 20.dp,
                onClick = { onChat() },
            )
        }
    }
}
