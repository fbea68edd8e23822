/*
 * Invoking it wraps a SignOutCoroutine over the holder's repository with s0_2, passes that through
 * k_2.s and C_2 with fixed option objects, and hands the result and an OwnProfileResultCollector
 * to j0_2 and then v_2.e.
 */
package app.account

import Jh.C_2
import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import data.BufferOptions
import data.LoginContinuation
import data.SignOutCoroutine
import app.account2.SignOutRepository
import kotlinx.coroutines.flow.FlowCollector
import result.Result

public class AccountCleanupLambda(
    private val useCase: UserSignOutHolder
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the holder's repository is a SignOutRepository.
        val repo = useCase.userSignOutRepository as SignOutRepository
        val coroutine = SignOutCoroutine(repo, null)
        val flow = s0_2(coroutine)
        val retry = k_2.s(flow, LoginContinuation(3, 1, null))
        val buffered = C_2(retry, BufferOptions(3, 4, null))
        val mapper = OwnProfileResultCollector(collector)
        val wrapper = j0_2(buffered, mapper)
        v_2.e(wrapper)
    }
}
