/*
 * Holds the welcome form's state and turns each ProfileIntent into state changes or one-off
 * effects. Field edits update WelcomeState directly, and GetPronouns streams options from
 * getPronounUseCase. ClickContinue validates the name and date, then sends the profile through
 * createProfileUserCase. Success emits OpenChooseUsernameEffect, a refused under-age profile emits
 * OpenRestrictionEffect, and other failures fill createProfileError.
 */
package app.pronouns

import app.content.DateUtil
import app.dates.DateFormatters
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.onboarding2.CountryOnboardUseCase
import app.onboarding2.ThemeRepositoryHolder
import app.store.BaseStore
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * On boarding view model
 */
@KoinViewModel
class WelcomeViewModel(
    private val getPronounUseCase: CountryOnboardUseCase,
    private val createProfileUserCase: ThemeRepositoryHolder,
) : BaseStore<WelcomeState, ProfileIntent>(WelcomeState()) {
    /**
     * Each emitted list replaces the pronoun options wholesale; a failing flow only clears
     * showLoading and keeps the previous list.
     */
    private suspend inline fun getPronouns() {
        getPronounUseCase().catch {
            reduceState { it.copy(showLoading = false) }
        }.flowOn(Dispatchers.IO).collect { pronouns ->
            reduceState { it.copy(pronouns = pronouns) }
        }
    }

    /**
     * Save profile
     */
    private suspend inline fun createProfile() {
        // Both checks read one snapshot of the state; the date counts as missing if either its
        // text or the picked date is absent. The name is checked first, so one click raises at
        // most one error flag.
        val nameIsEmpty = state.value.name.isBlank()
        val dobIsNull = state.value.dob.isNullOrBlank() || state.value.dobMills == null

        // Clears the previous server error first, so a failed validation below never leaves a
        // stale message on screen.
        reduceState { it.copy(createProfileError = null) }

        if (nameIsEmpty) {
            reduceState { it.copy(showNameError = true) }
            return
        }

        if (dobIsNull) {
            reduceState { it.copy(showDOBError = true) }
            return
        }

        val name = state.value.name
        // Selected pronouns become one string: ["she", "they"] gives "she/they", and an empty
        // selection gives an empty string.
        val selectedPronouns = state.value.selectedPronouns.joinToString("/")
        val dobMills = state.value.dobMills
        val date = DateUtil().formatDate(dobMills)

        // onStart turns showLoading on before the request runs; both the catch and each collected
        // outcome turn it back off.
        createProfileUserCase(
            name = name,
            pronoun = selectedPronouns,
            dob = date,
            avatar = null,
        )
            .onCompletion { }
            .onStart { reduceState { it.copy(showLoading = true) } }
            .catch { reduceState { it.copy(showLoading = false) } }
            .collect { outcome ->
                reduceState { it.copy(showLoading = false) }
                // Ok opens the username screen with the submitted name; every other failure,
                // including a 401 carrying the sign-in message, ends up in createProfileError.
                when (outcome) {
                    is result.Ok -> sendEffect(OpenChooseUsernameEffect(name))
                    // The server refuses an under-age profile with a 401 other than its sign-in
                    // prompt: the join-the-waitlist alert opens (the compiled PronounsErrorCollector
                    // tests the same 401, with its two effects the other way round).
                    is result.Err -> if ((outcome.error as? ServerError)?.code == ServerErrorCode.Error401
                        && (outcome.error as ServerError).message != "You need to sign in or sign up before continuing.") {
                        sendEffect(OpenRestrictionEffect(name))
                    } else {
                        // An error that is not a Throwable yields null here, so no message is
                        // shown for it.
                        reduceState { it.copy(createProfileError = (outcome.error as? Throwable)?.message) }
                    }
                }
            }
    }

    /**
     * On Intent
     */
    override fun handleIntent(intent: ProfileIntent) {
        // Each intent runs in its own coroutine; GetPronouns and ClickContinue start a further
        // one, so this coroutine ends without waiting for their flows.
        launch {
            when (intent) {
                is EnterName -> reduceState {
                    it.copy(
                        name = intent.name,
                        showNameError = false,
                    )
                }
                is GetPronouns -> this@WelcomeViewModel.launch { getPronouns() }
                is SelectPronoun -> reduceState { it.copy(showChoosePronoun = intent.show) }

                is SelectDateIntent -> {
                    // The display text is built from the picked date with the default locale's
                    // formatter before the state is touched.
                    val dobMills = intent.dob
                    val dateUtil = DateUtil()
                    // Placeholder text is shown while no date has been picked
                    val dobText = if (dobMills != null) {
                        val formatter = DateFormatters.forLocale(Locale.getDefault())!!
                        formatter.format(dateUtil.toDisplayDate(dobMills, formatter))
                    } else {
                        "dd / MM / yy"
                    }
                    // The picker closes on every SelectDateIntent, whether or not a date came with
                    // it.
                    reduceState {
                        it.copy(
                            dobMills = intent.dob,
                            showChooseDOB = false,
                        )
                    }
                    // A null date resets the text to the placeholder instead of clearing it, so
                    // createProfile also checks the picked date itself.
                    reduceState {
                        it.copy(
                            dob = dobText,
                        )
                    }
                }
                is SelectDob -> reduceState {
                    it.copy(
                        showChooseDOB = true,
                        showDOBNote = false,
                    )
                }

                is ShowDobNote -> reduceState { it.copy(showDOBNote = intent.show) }
                is SetPronounIntent -> reduceState {
                    // Adding a pronoun that is already selected returns the state unchanged, so
                    // the chooser stays as it is; ["he"] plus "they" gives ["he", "they"] and
                    // closes the chooser.
                    val intentPronoun = intent.pronoun
                    val pronouns = it.selectedPronouns.toMutableList()

                    if (intentPronoun in pronouns) {
                        return@reduceState it
                    }

                    pronouns.add(intentPronoun)

                    it.copy(
                        selectedPronouns = pronouns,
                        showChoosePronoun = false,
                    )
                }

                is DeletePronoun -> reduceState {
                    val pronoun = intent.pronoun
                    val pronouns = it.selectedPronouns.toMutableList()

                    // SetPronounIntent never adds a duplicate, so one remove clears the pronoun; a
                    // pronoun that is not selected leaves the state as it was.
                    if (pronoun !in pronouns) return@reduceState it
                    pronouns.remove(pronoun)
                    return@reduceState it.copy(selectedPronouns = pronouns)
                }
                is ClickContinue -> this@WelcomeViewModel.launch { createProfile() }
            }
        }
    }
}
