/*
 * Turns the ice-breaker coroutine's results into a cold Flow of Resource values for the prompt
 * list screen.
 */
package app.data

import app.account2.IceBreakerListCoroutine
import app.account2.IceBreakerRepository
import app.dto.IceBreakersDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok

/**
 * The ice-breaker prompts as the prompt list screen reads them (IceBreakersViewModel): loading,
 * then the prompts (GET ice_breaker_prompts, IceBreakerListCoroutine) or the server's message.
 */
class AuthRepository(private val iceBreakerRepository: IceBreakerRepository) {
    fun fetchIceBreakersByQuestions(): Flow<Resource<List<IceBreakersDto>>> = flow {
        // Each collection starts with Loading before any request runs, so the screen can show
        // progress at once.
        emit(Resource.Loading())
        // Every result handed to this collector becomes one emission. Ok maps to Success, where a
        // null value or null list gives an empty list. Err maps to Error with the Throwable's
        // message, or null.
        IceBreakerListCoroutine(iceBreakerRepository)(FlowCollector { result ->
            emit(
                when (result) {
                    is Ok -> Resource.Success(result.value?.iceBreakers.orEmpty().map { IceBreakersDto(it.id, it.prompt) })
                    is Err -> Resource.Error((result.error as? Throwable)?.message)
                },
            )
        })
    }
}
