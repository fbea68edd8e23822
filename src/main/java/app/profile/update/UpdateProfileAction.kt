/*
 * Runs the profile update as a cold flow. UpdateProfileBlock emits responses, and retryWhen with a
 * ResumableLambda decides whether a thrown exception re-runs it. onEach hands every result to
 * UpdateProfileCollector, which may store data before forwarding. invoke returns only after
 * collect completes.
 */
package app.profile.update

import app.account2.ProfileRepositoryImpl
import app.account2.ResumableLambda
import app.account2.UpdateProfileBlock
import kotlinx.coroutines.flow.retryWhen as catchErrors
import app.profile.dto.UpdateProfileApiResponseDto as UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class UpdateProfileAction(
    private val useCase: UpdateProfileUseCase,
    private val profileKey: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // This cast fails unless updateProfileRepository is a ProfileRepositoryImpl.
        val repository = useCase.updateProfileRepository as ProfileRepositoryImpl
        flow<Result<UpdateProfileResponse>> {
            UpdateProfileBlock(
                repository = repository,
                profileKey = profileKey
            )(this)
        }.catchErrors(ResumableLambda(3, 26, null))
            .onEach { UpdateProfileCollector(collector, useCase)(it) }
            .collect()
    }
}
