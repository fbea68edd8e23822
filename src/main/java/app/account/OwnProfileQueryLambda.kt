/*
 * Invoking it runs a ProfileByIdCoroutine for the stored index and query inside a cold flow,
 * passes that flow to k_2.s with a RetryOptions object, and hands the result and an
 * ErrorFirstProfileCollector to j0_2 and then v_2.e.
 */
package app.account

import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import app.account2.OwnProfileRepository as OwnProfileRepositoryImpl
import app.account2.ProfileByIdCoroutine
import app.account2.RetryOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Result

public class OwnProfileQueryLambda(
    private val useCase: OwnProfileQueryUseCase,
    private val index: Int,
    private val query: String
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the repository is the app.account2
        // OwnProfileRepository.
        val repo = useCase.getOwnProfileRepository as OwnProfileRepositoryImpl
        val coroutine = ProfileByIdCoroutine(repo, index, query)
        val flow = flow { coroutine(this) }
        val retry = k_2.s(flow, RetryOptions(3, 5, null))
        val mapper = ErrorFirstProfileCollector(collector)
        val wrapper = j0_2(retry, mapper)
        v_2.e(wrapper)
    }
}
