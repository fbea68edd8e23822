/*
 * Turns the editor's GoBack effect into a screen result followed by a pop.
 */
package app.icebreaker

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator

/**
 * The ice-breaker editor's results: the prompts a save gives back (GoBack, which the save's
 * collector sends) become the result of the screen that opened the editor (the profile editor reads
 * them), then the editor closes. Returns when the view model's effects end.
 */
suspend fun ScreenResultProvider.observe(viewModel: IceBreakerViewModel, navigator: Navigator) {
    // Other effects are ignored, and each GoBack pops exactly once.
    viewModel.intentFlow.collect { effect ->
        if (effect is GoBack) {
            // The result is set before the pop, so it is already stored when the editor closes.
            setResult(effect.iceBreakerPromptDtoList)
            navigator.pop()
        }
    }
}
