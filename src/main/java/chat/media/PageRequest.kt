/*
 * Acts as a state-update function whose branch is picked by kind, and each branch casts the input
 * to the type it expects. Most branches return a copied state with targetId added to, removed from
 * or marked in one list. Kind 0 returns a Boolean instead, and kind 2 returns whatever e gives
 * back.
 */
package chat.media

import O0.e
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.feed.action.PostActionsState
import app.friends2.FriendsListScreenState
import app.profile.ProfileState

// kind selects which state update is applied for targetId.
class PageRequest(
    private val targetId: Int,
    private val kind: Int
) : (Any) -> Any {

    /**
     * A state of the wrong type for the chosen kind throws ClassCastException.
     */
    override fun invoke(state: Any): Any = when (kind) {

        0 -> {
            // Returns true only when the links' audioHash equals targetId.
            val links = state as SocialLinks
            links.audioHash == targetId
        }

        1 -> {
            val profile = state as ProfileState
            // Drops every blocked entry whose userId matches, so duplicates are all removed.
            val newList = profile.blockedUserList
                .filter { it.userId != targetId }
            profile.copy(blockedUserList = newList)
        }

        2 -> {
            val builder = state as SemanticsPropertyReceiver
            // For a targetId of 3, the label passed to e is "Total 3 Comment".
            builder.e("Total $targetId Comment")
        }

        3 -> {
            val postState = state as PostActionsState
            // A null loading list is treated as empty, so the copy always ends up with a non-null
            // list.
            val currentLoading = postState.friendRequestLoading ?: emptyList()
            val updatedList = currentLoading + targetId
            postState.copy(friendRequestLoading = updatedList)
        }

        4 -> {
            val postState = state as PostActionsState
            val currentLoading = postState.friendRequestLoading ?: emptyList()
            // List minus removes only the first match, so [5, 7, 5] minus 5 gives [7, 5].
            val updatedList = currentLoading - targetId
            postState.copy(friendRequestLoading = updatedList)
        }

        5 -> {
            val postState = state as PostActionsState
            // Statuses are changed in place on the existing reaction objects, so the old state
            // sees the change too; a null list is skipped and stays null.
            postState.reactionList?.forEach { reaction ->
                if (reaction.userId == targetId) {
                    reaction.friendStatus = "Friends"
                }
            }
            // The copy holds the same list instance, not a new one.
            postState.copy(reactionList = postState.reactionList)
        }

        6 -> {
            val postState = state as PostActionsState
            postState.reactionList?.forEach { reaction ->
                if (reaction.userId == targetId) {
                    reaction.friendStatus = "Request Sent"
                }
            }
            postState.copy(reactionList = postState.reactionList)
        }

        7 -> {
            val postState = state as PostActionsState
            postState.reactionList?.forEach { reaction ->
                if (reaction.userId == targetId) {
                    reaction.friendStatus = "No Friend"
                }
            }
            postState.copy(reactionList = postState.reactionList)
        }

        8 -> {
            val postState = state as PostActionsState
            // Gives the same result as kind 7.
            postState.reactionList?.forEach { reaction ->
                if (reaction.userId == targetId) {
                    reaction.friendStatus = "No Friend"
                }
            }
            postState.copy(reactionList = postState.reactionList)
        }

        else -> {
            // Any kind other than 0 to 8 lands here and removes every friend with a matching
            // userId.
            val friendsState = state as FriendsListScreenState
            val updatedFriends = friendsState.friendList.filter { it.userId != targetId }
            friendsState.copy(friendList = updatedFriends)
        }
    }
}
