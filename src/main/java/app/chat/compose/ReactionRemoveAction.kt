/*
 * Undoes the current user's reaction by editing four shared Compose states, then notifies the
 * caller with the removed reaction type.
 */
package app.chat.compose

import androidx.compose.runtime.MutableState

/**
 * Action to remove a reaction and update the UI state
 */
class ReactionRemoveAction(
	val reactionType: String?,
	val userId: String,
	val isCurrentUser: Boolean,
	val onRemoved: (String) -> Unit,
	val currentUserReactionState: MutableState<String?>,
	val reactionState: MutableState<List<String>>,
	val reactionUsersState: MutableState<List<String>>,
	val showReactionLabelState: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		val reactionType = reactionType
		// When reactionType is null, nothing changes and onRemoved is not called.
		if (reactionType != null) {
			currentUserReactionState.value = null
			// The entry is removed only for someone other than the current user, and only its
			// first match. For example, [a, b] with userId b gives [a].
			if (reactionState.value.contains(userId) && !isCurrentUser) {
				val reactions = reactionState.value.toMutableList()
				reactions.remove(userId)
				reactionState.value = reactions
			}
			val users = reactionUsersState.value.toMutableList()
			// The current user appears in this list as the literal "you"; only its first
			// occurrence is removed.
			users.remove("you")
			reactionUsersState.value = users
			currentUserReactionState.value = null
			showReactionLabelState.value = false
			onRemoved(reactionType)
		}
	}
}
