/*
 * Drives the date-of-birth edit screen as a store. UI intents enter through handleIntent, which
 * changes EditDobScreenState via reduce or sends one-off effects via sendEffect. Picking a date
 * stores its millis and a locale-formatted label. A collector started in init derives isEnabled
 * from whether millis are set. Continue formats the stored date, runs the profile update flow and
 * on success sends GoBack with that same string.
 */
package app.dob

import app.content.formatDate
import app.content.normalizeDate
import app.profile.update.UpdateProfileUseCase
import app.dates.DateFormatters
import app.store.BaseStore
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Err as ErrorResult
import result.Ok as SuccessResult

class DobViewModel(
    val userDob: String = "",
    private val updateUserDobUseCase: UpdateProfileUseCase
) : BaseStore<EditDobScreenState, EditDobAction>(EditDobScreenState()) {

    init {
        // Enable the continue button once a date of birth has been chosen
        launch {
            // Runs for the store's lifetime. Because of distinctUntilChanged, isEnabled is only
            // written when dobMills flips between null and set, for example from null to a value
            // after the first SelectDate.
            state
                .map { it.dobMills != null }
                .distinctUntilChanged()
                .collect { isEnabled -> reduce { copy(isEnabled = isEnabled) } }
        }
    }

    /** All actions flow through this single entry point — MVI contract. */
    override fun handleIntent(intent: EditDobAction) {
        launch {
            when (intent) {
                is ClickContinue -> {
                    // The continue button is disabled by the state flag until a date is chosen.
                    val currentDob = state.value.dobMills
                    val formattedDob = formatDate(currentDob)
                    // Started through the view model itself rather than as a child of the
                    // enclosing launch block.
                    this@DobViewModel.launch {
                        updateUserDobUseCase(formattedDob)
                            .onStart {
                                // isLoading stays true while the update flow is collected.
                                reduce {
                                    copy(
                                        isLoading = true
                                    )
                                }
                            }
                            .onCompletion {
                                // onCompletion also runs when the flow fails or is cancelled, so
                                // the spinner is cleared in every ending.
                                reduce {
                                    copy(
                                        isLoading = false
                                    )
                                }
                            }
                            .collect { result ->
                                when (result) {
                                    is SuccessResult<*> -> {
                                        // The effect carries exactly the string that was sent to
                                        // the use case.
                                        sendEffect(GoBack(formattedDob))
                                    }

                                    is ErrorResult<*> -> {
                                        reduce {
                                            copy(
                                                isLoading = false
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }

                is SelectDate -> {
                    val dob = intent.dob

                    // Placeholder text is shown when no date was picked
                    val dobText = if (dob != null) {
                        val formatter = DateFormatters.forLocale(Locale.getDefault())
                        // Normalizing with the same formatter that renders the label keeps the
                        // text consistent with the current locale.
                        val normalized = normalizeDate(dob, formatter)
                        formatter.format(normalized)
                    } else {
                        "dd / MM / yy"
                    }

                    // Storing dobMills here is what makes the init collector enable continue, and
                    // a null dob disables it again.
                    reduce { copy(showChooseDOB = false, dobMills = dob) }

                    reduce { copy(dob = dobText) }
                }

                is ClickChooseDob -> {
                    // This only opens the picker; SelectDate closes it again.
                    reduce { copy(showChooseDOB = true) }
                }
            }
        }
    }
}
