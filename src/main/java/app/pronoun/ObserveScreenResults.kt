/*
 * Suspends for as long as intentFlow keeps running and ignores every intent but GoBack; each
 * GoBack always pops the navigator, but sets a result only when it carries a non-null profile.
 */
package app.pronoun

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The pronoun screen's results: when [viewModel] goes back (the pronouns were saved), the profile
 * it carries, if any, is handed to the screen below and the pronoun screen closes.
 */
suspend fun ScreenResultProvider.observe(viewModel: PronounViewModel, navigator: Navigator) {
    viewModel.intentFlow.filterIsInstance<GoBack>().collect { effect ->
        effect.userProfile?.let { setResult(it) }
        navigator.pop()
    }
}
