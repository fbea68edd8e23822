/*
 * Flow body for BlockUserUseCase: collects the repository's block-user list flow and passes each
 * result through UnblockUserResultHandler into the outer collector, returning only when the list
 * flow completes.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class BlockUserFlowAction(private val useCase: BlockUserUseCase) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        useCase.blockUserRepository.getBlockUserList()
            .onEach(
                UnblockUserResultHandler(collector)
            )
            .collect()

    }
}
