package app.selection

/** A user picked for a search by name (app.flow2.EntrySearch). */
data class SelectedUser(val name: String, val id: Int)
