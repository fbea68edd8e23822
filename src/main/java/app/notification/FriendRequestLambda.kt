package app.notification

import friends.FriendRequestAction

/**
 * Mode 0 turns a friend request button click (user id, status, action) into an intent;
 * any other mode passes the received error to the callback.
 */
class FriendRequestLambda(
    private val mode: Int,
    private val
    onIntent: (Any?) -> Unit
) : (Any?, Any?, Any?) -> Unit {
    /**
     * In mode 0, first must be an Int and third a FriendRequestAction, or the cast throws; second
     * is ignored.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (mode) {
            0 -> onIntent(
                ClickOnFriendRequestAction(
                    userId = first as Int,
                    action = third as FriendRequestAction
                )
            )
            else -> onIntent(first as Throwable)
        }
    }
}
