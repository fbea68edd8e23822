package app.chatlist

import app.chat3.UserCache
import app.users.UsersResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

object UsersCollector : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val result = value
        // Only a successful result updates the cache; an error leaves cached users unchanged.
        if (result is Ok) {
            UserCache.users = ((result.component1() as Ok<*>).component1() as UsersResponse).users
        } else if (result !is Err) {
            // A result that is neither Ok nor Err is treated as impossible and fails loudly.
            throw NoWhenBranchMatchedException()
        }
    }

}
