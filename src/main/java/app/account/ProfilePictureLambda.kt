/*
 * Invoking it runs a ProfilePictureFetchCoroutine over the use case's repository inside a cold
 * flow, passes that flow to k_2.s with a ResumableLambda option object, and hands the result and a
 * ProfileResultCollector to j0_2 and then v_2.e.
 */
package app.account

import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import app.account2.ProfilePictureFetchCoroutine
import app.account2.ProfilePictureRepository as ProfilePictureRepositoryImpl
import app.account2.ResumableLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Result

public class ProfilePictureLambda(
    private val useCase: ProfilePictureUseCase
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the repository is the app.account2 implementation.
        val repo = useCase.profilePictureRepository as ProfilePictureRepositoryImpl
        val coroutine = ProfilePictureFetchCoroutine(repo)
        val flow = flow { coroutine(this) }
        val retry = k_2.s(flow, ResumableLambda(3, 14, null))
        val mapper = ProfileResultCollector(collector)
        val wrapper = j0_2(retry, mapper)
        v_2.e(wrapper)
    }
}
