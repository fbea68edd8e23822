/*
 * Builds the body lambda for a scaffold screen. Given the inner padding, it fills the available
 * space and stacks the screen's message list above its message composer, both driven by the passed
 * view models and options.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.User
import lists.MessageListState
import options.ComposerOptions
import chat.ui.state.MessageComposerViewModel
import chat.ui.state.MessageListViewModel

fun channelScreenContent(
    isCompact: Boolean,
    screen: ChannelScreen,
    listState: MessageListState,
    listViewModel: MessageListViewModel,
    listOptions: MessageListOptions,
    composerOptions: ComposerOptions,
    composerViewModel: MessageComposerViewModel,
    currentUser: State<User?>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    // In compact mode the bottom inset of the scaffold is ignored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (isCompact) 0.dp else innerPadding.calculateBottomPadding()),
    ) {
        // The list is emitted before the composer, so the composer sits below it in the column.
        Column {
            screen.MessageList(listState, listViewModel, listOptions)
            // Reading currentUser.value inside the composable lambda makes this content recompose
            // when that state changes, and null is passed on when no user is set.
            screen.MessageComposer(currentUser.value, composerOptions, composerViewModel, listViewModel)
        }
    }
}
