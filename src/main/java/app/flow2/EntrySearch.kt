/*
 * Holds an entry search's results and state. EntrySearch is a store over EntrySearchState whose
 * loadMissing records authors and references before handing control to a callback. EntrySelection
 * remembers the current name or picked user and keeps every distinct query.
 */
package app.flow2

import app.callbacks.CapturedCallback
import app.entities.FeedEntry
import app.selection.SelectedUser
import app.store.BaseStore

/**
 * The entry search that ThreadCollector kind 4 takes a page of results into (its caller names
 * app.search's SearchViewModel, SearchScreenState and app.feed.model's FeedResult for these
 * members, which stand in none of them): the page, the state with the authors already loaded,
 * the selection it keeps and the load of the missing authors.
 */
class EntrySearchResult(val payload: EntrySearchPage? = null)

class EntrySearchPage(
    val entries: List<FeedEntry>? = null,
    val users: List<SelectedUser>? = null,
    val extras: Any? = null,
)

/**
 * The defaults give an empty state with no error, and the store starts from it.
 */
data class EntrySearchState(
    val entries: List<FeedEntry> = emptyList(),
    val users: List<SelectedUser> = emptyList(),
    val extras: Any? = null,
    val history: List<String> = emptyList(),
    val loadedUsers: Map<Int, SelectedUser?> = emptyMap(),
    val requestedReferences: List<String> = emptyList(),
    val errorMessage: String? = null,
)

/** The free-text name or the user picked for it (one of the two is null), and the past queries. */
class EntrySelection {
    var name: String? = null
        private set
    var selected: SelectedUser? = null
        private set
    private val history = mutableListOf<String>()

    /**
     * Both fields are replaced together, so passing a name with a null user clears any earlier
     * user.
     */
    fun updateSelection(name: String?, selected: SelectedUser?) {
        this.name = name
        this.selected = selected
        // The typed name wins over the user's name for the history. When both are null, nothing is
        // recorded.
        val query = name ?: selected?.name
        // Each query is kept once, in first-seen order; "ann", "bob", "ann" leaves [ann, bob].
        if (query != null && !history.contains(query)) {
            history.add(query)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored history.
     */
    fun loadHistory(): List<String> = history.toList()
}

class EntrySearch(val repository: EntrySelection = EntrySelection()) :
    BaseStore<EntrySearchState, Any>(EntrySearchState()) {

    val store: EntrySearch get() = this

    /**
     * The authors not yet loaded are marked loaded (unknown ones as null) and the references kept
     * as requested; then the callback takes the page into the state.
     */
    fun loadMissing(authorIds: List<Int>, references: List<String>, callback: CapturedCallback) {
        // Each author id is looked up in state.users, and an id with no match maps to null. An id
        // already in loadedUsers is overwritten. References are appended and deduplicated, so [a]
        // plus [a, b] gives [a, b].
        setState { state ->
            state.copy(
                loadedUsers = state.loadedUsers + authorIds.associateWith { id -> state.users.firstOrNull { it.id == id } },
                requestedReferences = (state.requestedReferences + references).distinct(),
            )
        }
        // The callback runs only after the state update has been requested.
        callback.invoke()
    }
}
