/*
 * Submits the chosen identity options and the profile-visibility flag. Loading is shown while the
 * request runs and cleared when it ends. An Ok result sends the navigation effect.
 */
package app.preference

import result.Ok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class LoadOptionsAction(
    private val viewModel: PreferenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedOptions = mutableListOf<String>()
        val iAmOptions = viewModel.state.value.iAmOptions
        // The order is fixed, so with neurodivergent and ally set the string is "Neurodivergent,
        // Ally".
        if (iAmOptions.neurodivergent) {
            selectedOptions.add("Neurodivergent")
        }
        if (iAmOptions.chronicallyIll) {
            selectedOptions.add("Chronically ill")
        }
        if (iAmOptions.disabled) {
            selectedOptions.add("Disabled")
        }
        if (iAmOptions.ally) {
            selectedOptions.add("Ally")
        }
        // The visibility flag comes from state.value at the moment of the call.
        viewModel.setIamUseCase.execute(
            iAm = selectedOptions.joinToString(", "),
            show = viewModel.state.value.showThisOnMyProfile
        )
            .onStart(ShowLoadingAction(viewModel))
            .onCompletion(HideLoadingAction(viewModel))
            .collect { result ->
                if (result is Ok) {
                    // Only Ok navigates; on Err the user stays on the screen, and onCompletion
                    // still clears loading.
                    viewModel.sendEffect(OpenAddProfilePictureScreen)
                }
            }
    }
}
