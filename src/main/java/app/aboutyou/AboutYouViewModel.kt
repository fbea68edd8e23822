/*
 * Keeps the about-you selection screen's state and turns its intents into state changes or a save.
 * On creation it parses the comma-separated existing string into four flags. Toggle intents flip
 * one flag in a copied IAmOptions. Save rebuilds the string in a fixed order, runs the use case
 * with loading shown around it, and posts GoBack for each emitted result.
 */
package app.aboutyou

import app.onboarding2.InterestOnboardUseCase
import app.preference.IAmOptions
import app.store.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AboutYouViewModel(
    val existingIAm: String,
    val setIamOnlyUseCase: InterestOnboardUseCase
) : BaseViewModel<AboutYouState,AboutYouIntent>(AboutYouState()) {
    init {
        // Preselects the options the user already has
        launch {
            // Matching needs the exact ", " separator and exact casing; for example "Ally,
            // Disabled" sets ally and disabled, and any other label is ignored.
            val existing = existingIAm.split(", ")
            setState {
                it.copy(
                    iAmOptions = IAmOptions(
                        ally = "Ally" in existing,
                        neurodivergent = "Neurodivergent" in existing,
                        chronicallyIll = "Chronically ill" in existing,
                        disabled = "Disabled" in existing
                    )
                )
            }
        }
    }

    override fun onIntent(intent: AboutYouIntent) {
        launch {
            when (intent) {
                is ClickSaveIntent -> {
                    this@AboutYouViewModel.launch {
                        val selected = currentState.iAmOptions
                        val iAmOptions = mutableListOf<String>()
                        if (selected.neurodivergent) {
                            iAmOptions.add("Neurodivergent")
                        }
                        if (selected.chronicallyIll) {
                            iAmOptions.add("Chronically ill")
                        }
                        if (selected.disabled) {
                            iAmOptions.add("Disabled")
                        }
                        if (selected.ally) {
                            iAmOptions.add("Ally")
                        }
                        // The order is always neurodivergent, chronically ill, disabled, ally, so
                        // ally plus disabled gives "Disabled, Ally" whatever order the user picked
                        // them in.
                        val setIAMOnlyDto = iAmOptions.joinToString(", ")
                        // Errors are swallowed by catch, so a failure only resets the loading flag
                        // and posts no GoBack.
                        setIamOnlyUseCase(setIAMOnlyDto)
                            .catch { }
                            .onStart { setState { it.copy(isLoading = true) } }
                            .onCompletion { setState { it.copy(isLoading = false) } }
                            .collect { postSideEffect(GoBack(it)) }
                    }
                }
    
                is SelectIamTypeIntent -> {
                    // Flips only the chosen flag and keeps the other three; the when has no else,
                    // so IamOptionName has just these three entries and ally uses its own intent.
                    val options = currentState.iAmOptions
                    setState {
                        it.copy(
                            iAmOptions = when (intent.optionName) {
                                IamOptionName.NEURODIVERGENT -> options.copy(neurodivergent = !options.neurodivergent)
                                IamOptionName.CHRONICALLY_ILL -> options.copy(chronicallyIll = !options.chronicallyIll)
                                IamOptionName.DISABLED -> options.copy(disabled = !options.disabled)
                            }
                        )
                    }
                }
                is SelectAllyIntent -> {
                    // Same toggle as above, applied to the ally flag.
                    val options = currentState.iAmOptions
                    setState { it.copy(iAmOptions = options.copy(ally = !options.ally)) }
                }
            }
        }
    }
}
