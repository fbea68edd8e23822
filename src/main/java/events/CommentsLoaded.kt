/*
 * Builds a reducer for the thread screen's first load. It records the signed-in user's id and
 * their blocked users in the state.
 */
package events

import app.feed5.ThreadScreenState

/**
 * The thread's first load: who the signed-in user is (their own comments and reactions are told
 * apart by it) and whom they blocked; [currentCount] is the first comments page to load.
 */
class CommentsLoaded(
    private val myId: Int,
    private val currentCount: Int,
    private val blockedUsers: List<Int>
) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * Every other field of the state is kept by copy.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState =
        state.copy(currentUserId = myId, blockedUserList = blockedUsers)
}
