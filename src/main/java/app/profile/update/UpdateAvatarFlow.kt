/*
 * Runs the same pipeline as UpdateAvatarAction, but with RemoveAvatarBlock producing BaseResponse
 * results and ProfileResultCollector forwarding them without storing anything. Because the class
 * implements the suspend function type, an instance can be passed anywhere a suspend
 * (FlowCollector) -> Unit is expected.
 */
package app.profile.update

import app.account2.ProfileRepositoryImpl
import app.account2.RemoveAvatarBlock
import app.account2.ResumableLambda
import kotlinx.coroutines.flow.retryWhen as catchErrors
import dto.response.onboard.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class UpdateAvatarFlow(
    private val useCase: RemoveAvatarUseCase,
    private val avatarPath: String
) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val repository = useCase.updateProfileRepository as ProfileRepositoryImpl
        flow<Result<BaseResponse>> {
            RemoveAvatarBlock(
                repository = repository,
                avatarPath = avatarPath
            )(this)
        }.catchErrors(ResumableLambda(3, 28, null))
            .onEach { ProfileResultCollector(collector)(it) }
            .collect()
    }
}
