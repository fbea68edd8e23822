/*
 * Invoked with the whole screen state, which is cast to NotificationScreenState, so any other type
 * throws ClassCastException. It maps both lists and sets friendStatus to status.status on every
 * item whose actionBy equals userId, keeping the other items and the order.
 */
package app.notification

import app.friends2.FriendStatus

/**
 * A notification-list reducer (kind 0): after a friend request of [userId] was answered, the
 * notifications that user sent carry the new [status] in both lists.
 */
class StatusUpdateMapper(private val userId: Int, private val status: FriendStatus, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as NotificationScreenState
        return state.copy(
            unreadNotifications = state.unreadNotifications.map { if (it.actionBy == userId) it.copy(friendStatus = status.status) else it },
            readNotifications = state.readNotifications.map { if (it.actionBy == userId) it.copy(friendStatus = status.status) else it },
        )
    }
}
