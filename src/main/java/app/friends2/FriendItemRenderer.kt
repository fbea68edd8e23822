/*
 * Builds the item lambda for a lazy friends list. Each call reads handle[index] and passes it to
 * FriendItem with emoji, the login user id (0 when it is null), a callback that opens
 * CreatePostScreen for a user id, and a wrapper around currentRoute that remember keeps until
 * currentRoute changes.
 */
package app.friends2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.profile.CreatePostScreen
import dto.WelnetixUserDto as FriendUserDto
import app.navigation.Navigator
import app.ui.FriendItem

internal fun FriendItemRenderer(
    handle: List<FriendUserDto>,
    emoji: Boolean,
    safePadding: FriendsListScreenState,
    currentRoute: (Int) -> Unit,
    route: Navigator,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val commands = handle[index]
    FriendItem(
        commands,
        emoji,
        safePadding.loginUserId ?: 0,
        { userId: Int -> route.navigate(CreatePostScreen(userId.toString())) },
        remember(currentRoute) { { userId: Int -> currentRoute(userId) } },
    )
}
