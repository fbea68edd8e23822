/*
 * Flow body for BlockUserByIdUseCase.blockUser: calls the repository's unblockUser with the stored
 * id and sends every result through UnblockUserResultHandler2, suspending until that flow
 * completes.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class UnblockUserSuspendAction(private val useCase: BlockUserByIdUseCase, private val userId: Int) :
    suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        useCase.blockUserRepository.unblockUser(userId)
            .onEach(UnblockUserResultHandler2(collector))
            .collect()
    }
}
