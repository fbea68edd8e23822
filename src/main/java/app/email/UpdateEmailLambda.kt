package app.email

import Jh.j0_2
import data.LoadFeedRequest
import data.LoginContinuation
import app.account2.WrappedServiceFive
import flows.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import result.Result as ApiResult

// Builds the update request flow from the user email repository and passes each of its results to EmitResultLambda.
class UpdateEmailLambda(
    private val repositories: UpdateEmailRepositories,
    private val value: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<*>>) {
        // The cast throws ClassCastException if the repository is not a WrappedServiceFive.
        val updateUserEmailRepository = repositories.updateUserEmailRepository as WrappedServiceFive
        val requestFlow = FlowBuilders.withHandler(
            flow(LoadFeedRequest(updateUserEmailRepository, value, null)),
            LoginContinuation(3, 0, null),
        )
        // Suspends until the request flow completes; each result reaches the collector through
        // EmitResultLambda.
        j0_2(requestFlow, EmitResultLambda(collector)).collect()
    }
}
