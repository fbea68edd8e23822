package text

import W.F1_2

/**
 * Tracks whether the value held by [state] has changed since this checker was created.
 * [hasChanged] also returns `true` when any checker in the [parent] chain reports a change.
 */
class ChangeChecker(
	private val state: F1_2<*>,
	private val parent: ChangeChecker? = null,
) {
	/**
	 * Captured once at construction and compared by identity, so an equal but new value still
	 * counts as a change.
	 */
	private val cachedValue = state.value

	fun hasChanged(): Boolean = state.value !== cachedValue ||
			parent?.hasChanged() ?: false
}
