/*
 * getBlockUserFlow returns a cold flow whose body, BlockUserFlowAction, re-emits the repository's
 * block-user list results.
 */
package app.user

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import app.account2.BlockUnBlockUserSource as BlockUserRepository

class BlockUserUseCase(
    val blockUserRepository: BlockUserRepository
) {

    fun getBlockUserFlow() = flow(BlockUserFlowAction(this)).onCompletion { }

}
