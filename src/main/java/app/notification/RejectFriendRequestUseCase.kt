/*
 * A cold flow: each collection calls rejectFriendRequest once and emits its toServerResult
 * conversion as the only value.
 */
package app.notification

import app.feed.toServerResult
import app.remote.api.SocialApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/** Declines the friend request of a user, as a notification's decline button does; a refusal comes as a ServerError. */
class RejectFriendRequestUseCase(private val socialApi: SocialApi) {
    operator fun invoke(userId: Int): Flow<Result<Unit>> = flow {
        emit(socialApi.rejectFriendRequest(userId).toServerResult())
    }
}
