/*
 * Invoking it runs a ProfilePictureUploadCoroutine with the stored bytes and file name inside a
 * cold flow, passes that flow to k_2.s with a ResumableLambda option object, and hands the result
 * and a StorageResultCollector to j0_2 and then v_2.e.
 */
package app.account

import Jh.j0_2
import Jh.s0_2
import Jh.v_2
import Xd.k_2
import app.account2.ProfilePictureRepository as ProfilePictureRepositoryImpl
import app.account2.ProfilePictureUploadCoroutine
import app.account2.ResumableLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Result

public class ProfilePictureUploadLambda(
    private val useCase: ProfilePictureUploadUseCase,
    private val fileName: String,
    private val imageBytes: ByteArray
) : suspend (FlowCollector<Result<*>>) -> Unit {
    public override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val repo = useCase.repository as ProfilePictureRepositoryImpl
        // The coroutine takes the bytes before the file name, which is the reverse of this class's
        // constructor order.
        val coroutine = ProfilePictureUploadCoroutine(repo, imageBytes, fileName)
        val flow = flow { coroutine(this) }
        val retry = k_2.s(flow, ResumableLambda(3, 15, null))
        val mapper = StorageResultCollector(collector)
        val wrapper = j0_2(retry, mapper)
        v_2.e(wrapper)
    }
}
