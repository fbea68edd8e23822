/*
 * A state reducer for the thread screen: applied to a state, it returns a copy whose blocked-user
 * list is exactly the given ids, replacing any earlier list.
 */
package app.shared

import app.feed5.ThreadScreenState

/**
 * Puts the signed-in user's blocked user ids into the thread's state (kind 28 of the thread's
 * reducers), so that their comments can be left out.
 */
class AddInterests(
    private val blockedUsers: List<Int>,
    private val kind: Int
) : (ThreadScreenState) -> ThreadScreenState {
    override fun invoke(state: ThreadScreenState): ThreadScreenState = state.copy(blockedUserList = blockedUsers)
}
