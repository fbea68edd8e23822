/*
 * Confirms an e-mail for EmailRepositories by building a request flow from the user email
 * repository, path and name. Each result goes through SaveEmailLambda, which stores a confirmed
 * address and emits the result to the caller's collector.
 */
package app.email

import Jh.j0_2
import data.ProfileBannerUploadContinuation
import app.account2.ResumableLambda
import app.account2.WrappedServiceFive
import flows.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import result.Result as ApiResult

// Builds the request flow from the user email repository and passes each of its results to SaveEmailLambda.
class LoadEmailLambda(
    private val repositories: EmailRepositories,
    private val path: String,
    private val name: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<*>>) {
        // The cast throws ClassCastException if the repository is not a WrappedServiceFive.
        val userEmailRepository = repositories.userEmailRepository as WrappedServiceFive
        val requestFlow = FlowBuilders.withHandler(
            flow(ProfileBannerUploadContinuation(userEmailRepository, path, name, null)),
            ResumableLambda(3, 29, null),
        )
        j0_2(requestFlow, SaveEmailLambda(collector, repositories)).collect()
    }
}
