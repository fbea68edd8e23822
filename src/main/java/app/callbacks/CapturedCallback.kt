/*
 * When invoked, launches a state update in the given scope that writes the collected entries,
 * users, extras and history into the entry search's state and clears its error.
 */
package app.callbacks

import app.entities.FeedEntry
import app.flow2.EntrySearch
import app.selection.SelectedUser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What an entry search does once the missing authors are loaded (kind 2, the only one its caller
 * makes): the collected entries, the page's users and extras and the query history go into the state.
 */
class CapturedCallback(
    private val collected: Ref.ObjectRef<MutableList<FeedEntry>>,
    private val scope: CoroutineScope,
    private val viewModel: EntrySearch,
    private val users: List<SelectedUser>?,
    private val extras: Any?,
    private val history: List<String>,
    private val kind: Int,
) {
    fun invoke() {
        scope.launch {
            // collected.element is read and copied when the update runs, not when invoke is
            // called; null users become an empty list.
            viewModel.setState { state ->
                state.copy(
                    entries = collected.element.toList(),
                    users = users ?: emptyList(),
                    extras = extras,
                    history = history,
                    errorMessage = null,
                )
            }
        }
    }
}
