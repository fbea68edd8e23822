/*
 * blockUser returns a cold flow that runs UnblockUserSuspendAction, which calls the repository's
 * unblockUser for the given id each time the flow is collected.
 */
package app.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import app.account2.BlockUnBlockUserSource as BlockUserRepository
import result.Result

class BlockUserByIdUseCase(val blockUserRepository: BlockUserRepository) {

    fun blockUser(
        userId: Int
    ): Flow<Result<*>> = flow(UnblockUserSuspendAction(this, userId)).onCompletion { }
}
