/*
 * Renders the blocked-users screen from a BlockedUserScreenState: a top bar, the load status and a
 * lazy list of rows. User actions go back as BlockedUserIntent values through intent. Each row's
 * own state (an unblock in progress, a row error) lives on its BlockedUser entry, so a row redraws
 * when its entry in the list is replaced. Extra overloads take two trailing arguments and forward
 * to the main composables.
 */
package blockeduser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.LoadingIndicator
import app.ui.components.ErrorText
import app.ui.components.TopBar
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R

/**
 * The blocked-users screen's body: the top bar (back pops the navigator), the loading indicator or
 * the load's error, and one row a blocked user (BlockedUserItemContent).
 */
@Composable
fun BlockedUserBody(
    isDarkTheme: Boolean,
    navigator: Navigator,
    state: BlockedUserScreenState,
    intent: (BlockedUserIntent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(isDarkTheme, navigator, stringResource(R.string.blocked_users))
        // The loading indicator and the error can both show at once, and the list is still drawn
        // below them.
        if (state.isLoading) LoadingIndicator()
        state.errorMessage?.let { ErrorText(it) }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each row receives the whole list and its index rather than a single user.
            items(count = state.blockedUserList.size) { index ->
                BlockedUserItemContent(state.blockedUserList, isDarkTheme, intent, index)
            }
        }
    }
}

/**
 * One blocked user: the name (a tap opens the user) and the unblock button, which shows progress
 * while the unblock runs and the row's error when it failed.
 */
@Composable
fun BlockedUserItem(
    user: BlockedUser,
    isDarkTheme: Boolean,
    clickOnUser: (BlockedUser) -> Unit,
    onUnBlockClick: (BlockedUser) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows the name, or the username when the name is null. A null username gives an
            // empty label, and an empty but non-null name is shown as it is.
            Text(
                text = user.welnetixUserDto.name ?: user.welnetixUserDto.username.orEmpty(),
                modifier = Modifier.weight(1f).clickable { clickOnUser(user) }
            )
            // While isUnBlocking is set, the indicator replaces the unblock button, so that row
            // offers no second unblock tap.
            if (user.isUnBlocking) LoadingIndicator()
            else TextButton(onClick = { onUnBlockClick(user) }) { Text(stringResource(R.string.unblock)) }
        }
        // The row's error shows only when isError is set and errorMessage is not null.
        if (user.isError) user.errorMessage?.let { ErrorText(it) }
    }
}

/** The compiled form's call (the start's merged composable, kind 13): the intent is a bound handleIntent. */
fun BlockedUserBody(
    isDarkTheme: Boolean,
    navigator: Navigator,
    state: BlockedUserScreenState,
    intent: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = BlockedUserBody(isDarkTheme, navigator, state) { intent(it) }

/** The compiled form's call (the start's merged composable, kind 14). */
fun BlockedUserItem(
    user: BlockedUser,
    isDarkTheme: Boolean,
    clickOnUser: (BlockedUser) -> Unit,
    onUnBlockClick: (BlockedUser) -> Unit,
    composer: Composer,
    changed: Int,
) = BlockedUserItem(user, isDarkTheme, clickOnUser, onUnBlockClick)
