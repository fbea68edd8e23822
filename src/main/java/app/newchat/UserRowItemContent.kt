/*
 * Adapts untyped list arguments to the typed UserRowItem row.
 */
package app.newchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import io.getstream.chat.android.models.User

/**
 * A user list's item content: the row of the user at the item's index, with its selection box; the
 * form the new-chat list's builder hands to items().
 */
class UserRowItem(
    private val users: List<*>,
    private val enabled: Boolean,
    private val selectedUsers: MutableState<*>,
) : (LazyItemScope, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int) {
        // These casts are unchecked: a list holding non-User elements fails only when the row
        // reads the user at index, not here.
        scope.UserRowItem(users as List<User>, index, enabled, selectedUsers as MutableState<List<User>>)
    }
}
