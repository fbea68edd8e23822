package journal

/** A journal list's state as its footer reads it: still loading, and whether it holds entries. */
data class JournalState(val loading: Boolean = false, val hasEntries: Boolean = false)
