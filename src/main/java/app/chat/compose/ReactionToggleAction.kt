/*
 * Undoes the current user's reaction when reactionName is non-null: clears the selected reaction,
 * removes the commentId value from the reaction names unless wasSelected is set, drops one "you"
 * entry from the reactors, and reports reactionName to the callback.
 */
package app.chat.compose

import androidx.compose.runtime.MutableState

class ReactionToggleAction(
    private val reactionName: String?,
    private val commentId: String,
    private val wasSelected: Boolean,
    private val onReactionChanged: (String) -> Unit,
    private val currentUserReactionLocal: MutableState<String?>,
    private val reactionLocal: MutableState<List<String>>,
    private val reactionUsersLocal: MutableState<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        val name = commentId
        if (reactionName != null) {
            currentUserReactionLocal.value = null
            if (reactionLocal.value.contains(name) && !wasSelected) {
                val list = ArrayList(reactionLocal.value)
                // remove drops only the first matching entry.
                list.remove(name)
                reactionLocal.value = list
            }
            val users = ArrayList(reactionUsersLocal.value)
            users.remove("you")
            reactionUsersLocal.value = users
            currentUserReactionLocal.value = null
            onReactionChanged(reactionName)
        }
    }
}
