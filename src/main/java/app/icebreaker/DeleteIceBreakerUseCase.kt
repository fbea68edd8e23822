package app.icebreaker

import app.account2.IceBreakerDetailCoroutine
import app.account2.IceBreakerRepository
import app.dto.IceBreakerEditDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Removes the profile's answer to one ice-breaker prompt (remove_prompt), as the edit-profile
 * screen's delete action calls it: `deleteIceBreakerUseCase(promptId)`.
 */
class DeleteIceBreakerUseCase(private val iceBreakerRepository: IceBreakerRepository) {
    operator fun invoke(promptId: Int): Flow<Result<IceBreakerEditDto>?> =
        flow { IceBreakerDetailCoroutine(iceBreakerRepository, promptId)(this) }
}
