/*
 * Renders one user row of the new-chat list. It reads the user at index, turns a raw status string
 * from its extra data into the status passed to UserListItem, and shows a read-only checkbox that
 * mirrors selectedUsers, followed by a divider. Card clicks go to a ChatActionHandler remembered
 * per user, together with the shared selection state.
 */
package app.newchat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ListDivider
import app.search.ChatActionHandler
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import io.getstream.chat.android.models.User
import status.FetchItemRequest
import ui.UserListItem

@Composable
fun LazyItemScope.UserRowItem(
    users: List<User>,
    index: Int,
    enabled: Boolean,
    selectedUsers: MutableState<List<User>>,
) {
    // index must be within users. The caller's LazyColumn count is users.size, so every index it
    // passes is valid.
    val user = users[index]
    // The spoon status is stored in the user's extra data
    val rawStatus = user.extraData.getOrDefault("sp_spoon_status", "").toString()
    val zenlaTix = FetchItemRequest.fromStatus(rawStatus)

    UserListItem(
        status = zenlaTix,
        modifier = Modifier.padding(vertical = 12.dp).padding(start = 24.dp),
        imageUrl = user.image,
        title = user.name,
        subtitle = "",
        profileStatusText = rawStatus,
        avatarSize = 48.dp,
        statusChipSize = 42.dp,
        titleFontSize = TypeScale.Title,
        subtitleFontSize = TypeScale.Body,
        onCardClick = remember(user) {
            ChatActionHandler(user, 2, selectedUsers)
        },
        trailingContent = {
            Checkbox(
                checked = selectedUsers.value.contains(user),
                onCheckedChange = null,
            )
        },
    )
    // The divider colour follows enabled, like the sheet's search field background.
    ListDivider(
        modifier = Modifier.padding(start = 18.dp),
        thicknessValue = 1.dp,
        colorValue = if (enabled) ColorPalette.DividerEnabled else ColorPalette.DividerDisabled,
    )
}
