/*
 * Collects flow values for FriendsViewModel and routes them by dispatchTarget. Target 0 handles
 * friend-request and friend-list refresh results, then reloads friends. Every other target casts
 * the value to Result and maps Err and Ok to state codes through ResultToStateMapper.
 */
package app.friends2

import app.profile.RefreshUserFriendListResult
import app.profile.UserFriendRequestResult
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class RequestDispatcher(
    private val myViewModel: FriendsViewModel,
    private val dispatchTarget: Int
) : FlowCollector<Any?> {

    override suspend fun emit(r: Any?) {
        when (dispatchTarget) {
            0 -> when (r) {
                is UserFriendRequestResult -> {
                    // Any status other than REQUEST_SENT updates that user's status and returns,
                    // skipping the reload below.
                    if (FriendStatus.lookup.findFriendStatus(r.newStatus) != FriendStatus.REQUEST_SENT) {

                        val newStatus =
                            FriendStatus.lookup.findFriendStatus(r.newStatus)
                        myViewModel.refreshFriendStatus(r.userId, newStatus)
                        return
                    }
                    // With REQUEST_SENT, state is reduced with code 17, and control then falls
                    // through to the reload.
                    myViewModel.reduceState(FriendSearchStateChangeRequest(17))
                }

                is RefreshUserFriendListResult -> myViewModel.reduceState(
                    FriendSearchStateChangeRequest(
                        18
                    )
                )


                else -> return
            }.let {
                // Paths 17 and 18 both reload: a null or empty userId loads more friends,
                // otherwise that user's friends load.
                val userId = myViewModel.userId
                if (userId.isNullOrEmpty()) myViewModel.loadMoreFriends() else myViewModel.loadFriendsForUser(
                    userId
                )
                return
            }

            1 -> {
                // The cast throws for any value that is not a Result, null included.
                when (val r = r as Result<*>) {
                    is Err -> myViewModel.reduceState(ResultToStateMapper(r, 1))
                    is Ok -> myViewModel.reduceState(ResultToStateMapper(r, 2))
                }
            }

            else -> {
                // Any target other than 0 or 1 uses this branch, with codes 3 for Err and 4 for
                // Ok.
                when (val r = r as Result<*>) {
                    is Err -> myViewModel.reduceState(ResultToStateMapper(r, 3))
                    is Ok -> myViewModel.reduceState(ResultToStateMapper(r, 4))
                }
            }
        }
    }
}
