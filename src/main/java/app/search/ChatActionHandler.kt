/*
 * A single callback type whose behaviour depends on kind. Kind 0 stores a query string in the
 * state and forwards a GetSearchResult built from it. Kind 1 passes the held list item and the
 * incoming item to a ListItemHandler. Any other kind toggles the payload user in a list state.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.handlers.ListItemHandler
import app.listitems.ListItem
import io.getstream.chat.android.models.User

public final class ChatActionHandler(private val payload: Any?,
        private val kind: Int,
        private val stateHolder: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // The state is written before the payload callback fires, so anything reading the
                // state during that call sees the new query.
                val s = p1 as String
                (stateHolder as MutableState<String>).value = s
                (payload as (Any?) -> Unit).invoke(GetSearchResult(s))
            }
            1 -> {
                val item = p1 as ListItem
                val handler = payload as ListItemHandler
                handler.handle(stateHolder as ListItem, item)
            }
            else -> {
                p1 as String
                // The state gets a new list rather than an in-place change. For example, [a,b]
                // with payload b becomes [a], and with payload c it becomes [a,b,c].
                val state = stateHolder as MutableState<List<User>>
                val copy = state.value.toMutableList()
                val value = state.value
                val user = payload as User
                if (value.contains(user).not()) {
                    copy.add(user)
                } else {
                    copy.remove(user)
                }
                state.value = copy
            }
        }
    }
}
