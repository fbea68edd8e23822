package app.account2

import app.remote.api.PromptApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Ok
import result.Result

/**
 * Exposes the prompt API so callers reach it through the IceBreakerSource type.
 */
class IceBreakerRepository(
    val iceBreakerApi: PromptApi
):IceBreakerSource {
    // Saves the answer to one ice-breaker prompt at its place on the profile (set_prompt); a success
    // is handed on wrapped in a second Ok, as the app's other repository flows do (SuspendRouter kind 1 unwraps it).
    fun addIceBreaker(iceBreakerPromptId: Int, prompt: String?, order: Int): Flow<Result<*>?> =
        flow {
            FetchIceBreakerCoroutine(this@IceBreakerRepository, iceBreakerPromptId, prompt, order)(FlowCollector { result ->
                emit(if (result is Ok<*>) Ok(result) else result)
            })
        }
}
