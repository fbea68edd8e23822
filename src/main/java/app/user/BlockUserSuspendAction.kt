/*
 * Flow body for BlockUnblockUserUseCase.blockUser: calls the repository's blockUser with the
 * stored id and sends every result through BlockUserResultHandler into the collector, suspending
 * until that flow completes.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class BlockUserSuspendAction(private val useCase: BlockUnblockUserUseCase, private val userId: Int) :
    suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        useCase.blockUnBlockUserRepository.blockUser(userId)
            .onEach(BlockUserResultHandler(collector))
            .collect()
    }
}
