package app.account2

import app.remote.api.PromptApi
import app.dto.IceBreakerEditDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Exposes the prompt API so callers reach it through the IceBreakerSource type.
 */
class IceBreakerRepository(
    val iceBreakerApi: PromptApi
):IceBreakerSource {
    // Saves the answer to one ice-breaker prompt at its place on the profile (set_prompt).
    fun addIceBreaker(iceBreakerPromptId: Int, prompt: String?, order: Int): Flow<Result<IceBreakerEditDto>?> =
        flow { FetchIceBreakerCoroutine(this@IceBreakerRepository, iceBreakerPromptId, prompt, order)(this) }
}
