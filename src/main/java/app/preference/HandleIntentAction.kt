/*
 * Turns one preference intent into a state change or a submission. Toggle intents read the current
 * options, flip one flag and write the copy back through updateState. ClickNext is not handled
 * inline: it starts LoadOptionsAction in a new coroutine on the view model.
 */
package app.preference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HandleIntentAction(
    private val intent: PreferenceIntent,
    private val viewModel: PreferenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (intent) {
            is SelectAlly -> {
                // The flag is flipped from the value read here, not from the lambda's argument.
                val iAmOptions = viewModel.state.value.iAmOptions
                viewModel.updateState { it.copy(iAmOptions = iAmOptions.copy(ally = !iAmOptions.ally)) }
            }
            is SetShowThisOnMyProfile -> {
                viewModel.updateState { it.copy(showThisOnMyProfile = intent.value) }
            }
            is SelectIamType -> {
                val iAmOptions = viewModel.state.value.iAmOptions
                viewModel.updateState {
                    // Labels must match exactly. A first SelectIamType("Disabled") turns disabled
                    // from false to true, and a second turns it back. Any other string, "Ally"
                    // included, leaves the options unchanged; ally is toggled only by SelectAlly.
                    it.copy(
                        iAmOptions = when (intent.value) {
                            "Neurodivergent" -> iAmOptions.copy(neurodivergent = !iAmOptions.neurodivergent)
                            "Chronically ill" -> iAmOptions.copy(chronicallyIll = !iAmOptions.chronicallyIll)
                            "Disabled" -> iAmOptions.copy(disabled = !iAmOptions.disabled)
                            else -> iAmOptions
                        }
                    )
                }
            }
            is ClickNext -> viewModel.launch(block = LoadOptionsAction(viewModel))
        }
    }
}
