/*
 * Turns a click on a friend notification into at most one call of the callback. The instance is
 * itself a no-argument function, so it fits anywhere a () -> Unit click handler is expected.
 * invoke takes the sender id (actionBy) and the mapped friend status from the NotificationDto and
 * forwards both with one FriendAction. kind fixes that action to ACCEPT or DECLINE, or else lets
 * the status choose it. When actionBy is null, no branch calls the callback.
 */
package app.notification.click

import app.dto5.NotificationDto
import app.friends2.FriendStatus

class NotificationClickAction(
    private val notificationDto: NotificationDto,
    private val clickOnAction: (userId: Int,friendStatus: FriendStatus,action: FriendAction) -> Unit,
    // 0 declines, 1 accepts, any other value picks the action from the friend status
    private val kind: Int
):()->Unit
{
    override fun invoke() {
        when(kind){
            // kind 1 accepts whatever the status is, yet the mapped status is still passed to the
            // callback.
            1->{
                notificationDto.actionBy?.let {
                    clickOnAction(
                        it ,
                        FriendStatus.findFriendStatus(notificationDto.friendStatus),
                        FriendAction.ACCEPT
                    )

                }
            }
            0 ->{
                notificationDto.actionBy?.let {
                    clickOnAction(
                        it ,
                        FriendStatus.findFriendStatus(notificationDto.friendStatus),
                        FriendAction.DECLINE
                    )

                }
            }
            else->{
                // Other kinds map PENDING to CANCEL_REQUEST, CONTACT to ACCEPT, FOLLOWER to CHAT
                // and NOT_FOLLOWING to SEND_FRIEND_REQUEST. For example, kind 2 with a PENDING
                // status calls back with CANCEL_REQUEST.
                when(FriendStatus.findFriendStatus(notificationDto.friendStatus)){
                    FriendStatus.PENDING -> {
                        notificationDto.actionBy?.let {
                            clickOnAction(
                                it ,
                                FriendStatus.findFriendStatus(notificationDto.friendStatus),
                                FriendAction.CANCEL_REQUEST
                            )

                        }
                    }
                    FriendStatus.CONTACT -> {
                        notificationDto.actionBy?.let {
                            clickOnAction(
                                it ,
                                FriendStatus.findFriendStatus(notificationDto.friendStatus),
                                FriendAction.ACCEPT
                            )

                        }
                    }
                    FriendStatus.FOLLOWER -> {
                        notificationDto.actionBy?.let {
                            clickOnAction(
                                it ,
                                FriendStatus.findFriendStatus(notificationDto.friendStatus),
                                FriendAction.CHAT
                            )

                        }
                    }
                    FriendStatus.NOT_FOLLOWING -> {
                        notificationDto.actionBy?.let {
                            clickOnAction(
                                it ,
                                FriendStatus.findFriendStatus(notificationDto.friendStatus),
                                FriendAction.SEND_FRIEND_REQUEST
                            )
                        }
                    }
                    // These three statuses give no callback even when actionBy is set.
                    FriendStatus.PHONE,                    FriendStatus.LOADER, FriendStatus.NONE -> {
                        //DO NOTHING
                    }
                }

            }
        }
    }

}
