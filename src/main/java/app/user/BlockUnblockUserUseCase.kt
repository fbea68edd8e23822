package app.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import app.account2.BlockUnBlockUserSource as BlockUserRepository
import result.Result

/**
 * Only holds the repository; block actions reach it directly through this property.
 */
class BlockUnblockUserUseCase(val blockUnBlockUserRepository: BlockUserRepository) {

    /**
     * Cold flow of the block call's results for [userId], as BlockUserSuspendAction emits them.
     */
    fun blockUser(
        userId: Int
    ): Flow<Result<*>> = flow(BlockUserSuspendAction(this, userId)).onCompletion { }
}
