/*
 * Runs the avatar update as a cold flow. UpdateAvatarBlock emits responses, and retryWhen with a
 * ResumableLambda decides whether a thrown exception re-runs the block. Each result then passes
 * through UploadAvatarCollector to the caller's collector. invoke suspends until collect finishes.
 */
package app.profile.update

import app.account2.ProfileRepositoryImpl
import app.account2.ResumableLambda
import app.account2.UpdateAvatarBlock
import kotlinx.coroutines.flow.retryWhen as catchErrors
import app.profile.dto.UpdateProfileApiResponseDto as UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class UpdateAvatarAction(
    private val useCase: UpdateAvatarUseCase,
    private val avatarPath: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the use case holds a ProfileRepositoryImpl.
        val repository = useCase.updateProfileRepository as ProfileRepositoryImpl
        flow<Result<UpdateProfileResponse>> {
            UpdateAvatarBlock(
                repository = repository,
                avatarPath = avatarPath
            )(this)
        }.catchErrors(ResumableLambda(3, 27, null))
            .onEach { UploadAvatarCollector(collector, useCase)(it) }
            .collect()
    }
}
