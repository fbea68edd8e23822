/*
 * Runs a bio update through the use case's repository and passes each emitted result to the
 * caller's collector via BioResultHandler.
 */
package app.userbio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class SetUserBioAction(private val useCase: SetUserBioUseCase, private val bio: String) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val repo = useCase.repository
        // onEach does the emitting and the empty collect() drives the flow, so this call suspends
        // until the repository flow completes.
        repo.setUserBio(bio)
            .onEach { BioResultHandler(collector).handle(it) }
            .collect()
    }
}
