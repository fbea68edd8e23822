/*
 * Flow body that reports a user: calls reportUser on the use case's repository with the stored id
 * and reason and emits each result through ReportUserResultHandler. Nothing runs until a collector
 * invokes it.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class ReportUserSuspendAction(
    private val useCase: ReportUserUseCase, private val userId: Int,
    private val reportReason: String
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        useCase.reportUserFromProfileRepository.reportUser(userId, reportReason)
            .onEach(ReportUserResultHandler(collector))
            .collect()
    }
}
