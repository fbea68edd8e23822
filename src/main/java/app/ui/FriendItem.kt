/*
 * Maps the user's request status to a button label first, then lays out the picture, name and
 * optional button in one row. The picture and name share one tap handler.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.friends2.FriendStatus
import app.friends2.UserClickAction
import app.ui.theme.ColorPalette
import coil.compose.AsyncImage
import dto.WelnetixUserDto

/**
 * One row of a friends list (FriendItemRenderer): the user's picture and name, which hand the user's
 * id to onUserClick (the login user's own row hands on nothing), and the friend button for the
 * user's status, as the profile labels it (FriendButtonLabel): Pending for a sent request, Accept,
 * Chat for a friend, Add Friend; other statuses show none. The button hands the id to onFriendAction.
 */
@Composable
fun FriendItem(
    user: WelnetixUserDto,
    isDark: Boolean,
    loginUserId: Int,
    onUserClick: (Int) -> Unit,
    onFriendAction: (Int) -> Unit,
) {
    // A status that findFriendStatus maps to none of these four gives a null label, which hides
    // the button.
    val label = when (FriendStatus.findFriendStatus(user.friendRequestStatus)) {
        FriendStatus.REQUEST_SENT -> "Pending"
        FriendStatus.REQUEST_RECEIVED -> "Accept"
        FriendStatus.FRIENDS -> "Chat"
        FriendStatus.NONE -> "Add Friend"
        else -> null
    }
    // Each tap builds a UserClickAction from the user, the login id and a callback that passes the
    // user's id to onUserClick.
    val openProfile = { UserClickAction(user, loginUserId) { onUserClick(it.id) } }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = user.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape).clickable(onClick = openProfile)
        )
        // weight(1f) lets the name take the remaining width, which pushes the button to the row's
        // end. A null name shows as empty text.
        Text(
            text = user.name ?: "",
            modifier = Modifier.weight(1f).padding(start = 12.dp).clickable(onClick = openProfile),
            color = if (isDark) ColorPalette.iconLight else ColorPalette.dark
        )
        // The login user's own row never shows a button, whatever its status.
        if (label != null && user.id != loginUserId) {
            Button(onClick = { onFriendAction(user.id) }) { Text(text = label) }
        }
    }
}
