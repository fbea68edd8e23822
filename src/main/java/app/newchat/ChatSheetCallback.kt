/*
 * Single click handler shared by the sheet's buttons. Kind 0 sends CreateChannel with the selected
 * users, and any other kind empties the search text and sends SearchUsers("").
 */
package app.newchat

import androidx.compose.runtime.MutableState
import io.getstream.chat.android.models.User

class ChatSheetCallback(
    val viewModel: MessagingViewModel,
    val delegate: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val selectedUsers = delegate
                // The cast is unchecked, so with kind 0 the delegate must hold a List<User>. The
                // list is read at click time, so it is the current selection.
                viewModel.sendIntent(CreateChannel(selectedUsers.value as List<User>))
            }
            else -> {
                val searchText = delegate as MutableState<String>
                searchText.value = ""
                viewModel.sendIntent(SearchUsers(""))
            }
        }
    }
}
