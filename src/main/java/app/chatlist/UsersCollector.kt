/*
 * Caches the friends from successful friend-list results in UserCache, ignores Err, and throws for
 * any other Result type.
 */
package app.chatlist

import app.chat3.UserCache
import app.friend.dto.FriendListDto as UsersResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

object UsersCollector : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val result = value
        if (result is Ok) {
            // The Ok payload is itself unwrapped as an Ok that holds the DTO.
            UserCache.users = ((result.value as Ok<*>).value as UsersResponse).friends
        } else if (result !is Err) {
            throw NoWhenBranchMatchedException()
        }
    }

}
