/*
 * Builds a coroutine block that fetches pronouns, turns flow exceptions into Err, and hands
 * results to the type-0 collector.
 */
package app.pronouns

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal fun syncPronouns(viewModel: WelcomeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.getPronounUseCase.fetchPronouns()
        .catch { emit(Err(it)) }
        .collect(PronounsErrorCollector(0, viewModel))
}
