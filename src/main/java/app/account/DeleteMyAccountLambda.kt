/*
 * Invoking it runs a FetchUserCoroutine inside a cold flow builder, passes that flow to k_2.s with
 * an UploadRequest option object, and hands the result and an AccountResultCollector to j0_2 and
 * then v_2.e.
 */
package app.account

import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import app.account2.DeleteMyAccountRepository
import app.account2.FetchUserCoroutine
import app.account2.UploadRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Result

public class DeleteMyAccountLambda(
    private val useCase: DeleteMyAccountUseCase
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the use case holds a DeleteMyAccountRepository.
        val repo = useCase.deleteMyAccountRepository as DeleteMyAccountRepository
        val coroutine = FetchUserCoroutine(repo)
        val flow = flow { coroutine(this) }
        val retry = k_2.s(flow, UploadRequest(3, 5, null))
        val mapper = AccountResultCollector(collector)
        val wrapper = j0_2(retry, mapper)
        v_2.e(wrapper)
    }
}
