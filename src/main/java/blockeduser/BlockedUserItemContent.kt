/*
 * Renders the list row at index. A row tap sends ClickOnUser with the id as text, and unblock
 * sends ClickOnUnBlockUser.
 */
package blockeduser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.BlockedUserItemContent(
    items: List<BlockedUser>,
    isDarkTheme: Boolean,
    intent: (BlockedUserIntent) -> Unit,
    index: Int
){
    // index must lie within items, or this lookup throws.
    val signUser = items[index]
    BlockedUserItem(
        user = signUser,
        isDarkTheme,
        clickOnUser = { intent(ClickOnUser(it.welnetixUserDto.id.toString())) },
        onUnBlockClick = { intent(ClickOnUnBlockUser(it)) }
    )
}
