/*
 * Invoking it runs a ProfileLoadCoroutine with the stored userId inside a cold flow, passes that
 * flow to k_2.s with a RetryOptions object, and hands the result and an ErrorFirstAccountCollector
 * to j0_2 and then v_2.e.
 */
package app.account

import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import app.account2.OwnProfileRepository as OwnProfileRepositoryImpl
import app.account2.ProfileLoadCoroutine
import app.account2.RetryOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Result

public class ProfileByIdLambda(
    private val useCase: GetOwnProfileUseCase,
    private val userId: String
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the repository is the app.account2 implementation.
        val repo = useCase.getOwnProfileRepository as OwnProfileRepositoryImpl
        val coroutine = ProfileLoadCoroutine(repo, userId)
        val flow = flow { coroutine(this) }
        val retry = k_2.s(flow, RetryOptions(3, 4, null))
        val mapper = ErrorFirstAccountCollector(collector)
        val wrapper = j0_2(retry, mapper)
        v_2.e(wrapper)
    }
}
