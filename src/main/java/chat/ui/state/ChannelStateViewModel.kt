package chat.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channel.ChannelState
import extensions.asState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import loading.LoadingState
import storage.StorageHelper

/**
 * Scoped to a single chat channel screen.
 *
 * [updateVisible] resets the transient state when the screen is hidden.
 */
class ChannelStateViewModel(
    storageHelper: StorageHelper,
    channelState: StateFlow<ChannelState?>
) : ViewModel() {

    val storageHelper: StorageHelper = storageHelper

    /** Channel built from the latest non-null channel state. */
    val channel: MutableState<Channel> =
        channelState.filterNotNull().map { it.toChannel() }.asState(viewModelScope, Channel())

    val loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState.Initial)

    val members: MutableState<List<User>> = mutableStateOf(emptyList())

    val pinnedBy: MutableState<List<Message>> = mutableStateOf(emptyList())

    private val readState: MutableState<List<ChannelUserRead>> = mutableStateOf(emptyList())

    /**
     * Kept as a snapshot state list so that changes to its elements are observed, not only
     * reassignment.
     */
    private val typingUserIds = emptyList<String>().toMutableStateList()

    private val visibleFlag: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Stores whether the screen is visible; when it is hidden, [loadingState],
     * [members] and [pinnedBy] are reset.
     */
    fun updateVisible(visible: Boolean) {
        visibleFlag.value = visible
        // Only hiding resets state; the channel and the read and typing state are kept across
        // visibility changes.
        if (!visible) {
            // Resetting to Initial lets the next showing of the screen start loading again from
            // scratch.
            loadingState.value = LoadingState.Initial
            members.value = emptyList()
            pinnedBy.value = emptyList()
        }
    }
}
