/*
 * Thin wrappers over the app's shared components: the sheet, the search field and the date picker
 * pass their arguments through. ProfileScreenContent draws the form from a WelcomeState and turns
 * every tap or keystroke into a ProfileEvent sent through onIntent. The form keeps no state of its
 * own. What it shows, errors and the loading button included, comes only from the state passed in,
 * so changes appear only when the caller passes a new state.
 */
package app.pronouns

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.compose.DatePickerDialog
import app.compose.theme.AppColors
import app.dates.DateFormatters
import app.input.AppTextField
import app.ui.components.AppBottomSheet
import app.ui.components.AppButton
import app.ui.components.ErrorText
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale
import java.time.LocalDate
import java.util.Locale
import restriction.JoinAlertScreen

/**
 * The profile-creation (welcome) screen's parts under the names PronounsScreen calls them: its
 * intents, sheet, fields, date chooser and form.
 */

/** The profile-creation screen's intents (ProfileIntent's companion holds their screen names). */
typealias ProfileEvent = ProfileIntent

/** The screen opened for someone under age: the join alert for [name], shown at once. */
fun RestrictionScreen(name: String) = JoinAlertScreen(name, true)

/** Starts the screen's work: loads the pronouns to choose from. */
fun WelcomeViewModel.observeSession() {
    // Nothing guards against repeats: each call sends GetPronouns again.
    sendIntent(GetPronouns)
}

/** The screen's sheet: [title] over [content]; a [fullHeight] sheet opens to the full height. */
@Composable
fun BottomSheetDialog(
    fullHeight: Boolean = false,
    title: String,
    isDarkTheme: Boolean,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
) = AppBottomSheet(title = title, onDismiss = onDismiss, isDarkTheme = isDarkTheme, fullHeight = fullHeight, content = content)

/** The pronoun chooser's search field: [value], with the pronouns already chosen as its placeholder. */
@Composable
fun CountryOnboardText(value: String, onValueChange: (String) -> Unit, placeholder: List<String>, modifier: Modifier = Modifier) =
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = if (placeholder.isEmpty()) stringResource(R.string.choose_your_pronounn) else placeholder.joinToString("/"),
    )

/** The date of birth chooser, opened on [date] (the shown text; today when it holds none). */
@Composable
fun DateOfBirthPicker(date: String?, onResult: (LocalDate?) -> Unit) {
    // Reads the shown text back with the default locale's formatter; text that this formatter does
    // not produce, or no text at all, leaves the picker with no date.
    val shown = try {
        date?.let { LocalDate.parse(it, DateFormatters.forLocale(Locale.getDefault())) }
    } catch (e: java.time.format.DateTimeParseException) {
        // Only a parse failure is caught here; any other exception propagates.
        null
    }
    DatePickerDialog(shown, onResult)
}

/**
 * The profile-creation form: the name, the chosen pronouns (each removable) and the chooser's
 * button, the date of birth with its age note, the form's errors and continue.
 */
@Composable
fun ProfileScreenContent(
    state: WelcomeState,
    onIntent: (ProfileEvent) -> Unit,
    isDark: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    val colors = AppColors(isDark)
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(R.string.welcome_to_welnetix), color = colors.heading, style = TypeScale.heading)
        Text(text = stringResource(R.string.what_s_your_name), color = colors.text, style = TypeScale.body)
        // Each keystroke sends EnterName with the whole text. The error reuses the placeholder's
        // string and shows only while state.showNameError is set.
        AppTextField(
            value = state.name,
            onValueChange = { onIntent(EnterName(it)) },
            placeholder = stringResource(R.string.add_your_name),
            isError = state.showNameError,
            errorText = stringResource(R.string.add_your_name),
        )
        Text(text = stringResource(R.string.choose_your_pronounn), color = colors.text, style = TypeScale.body)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One chip per selected pronoun, each built on a fresh PronounsScreen; its dismiss
            // sends DeletePronoun with that chip's own pronoun.
            state.selectedPronouns.forEach { pronoun ->
                PronounsScreen().DismissibleChip(pronoun) { onIntent(DeletePronoun(pronoun)) }
            }
        }
        // Opens the chooser with SelectPronoun(true); the companion's DismissPronoun closes it
        // with SelectPronoun(false).
        Text(
            text = "Add pronouns",
            modifier = Modifier.clickable { onIntent(SelectPronoun(true)) },
            color = colors.primary,
            style = TypeScale.label,
        )
        Text(text = stringResource(R.string.date_of_birth), color = colors.text, style = TypeScale.body)
        // With no date of birth in state, the hint string shows in its place.
        Text(
            text = state.dob ?: stringResource(R.string.date_of_birth_hint),
            modifier = Modifier.clickable {
                // Focus leaves the name field and the keyboard closes before SelectDob(true) opens
                // the chooser, so the keyboard is not left over it.
                focusManager.clearFocus()
                keyboardController?.hide()
                onIntent(SelectDob(true))
            },
            color = colors.text,
            style = TypeScale.body,
        )
        // Sends ShowDobNote(true); the companion's DismissAge closes the note again with
        // ShowDobNote(false).
        Text(
            text = stringResource(R.string.age_note),
            modifier = Modifier.clickable { onIntent(ShowDobNote(true)) },
            color = colors.hint,
            style = TypeScale.caption,
        )
        // The date-of-birth error reuses the hint's string; the profile-creation error, when
        // present, shows under it as sent.
        if (state.showDOBError) ErrorText(stringResource(R.string.date_of_birth_hint), colors.error)
        state.createProfileError?.let { ErrorText(it, colors.error) }
        // The keyboard is hidden, but focus is kept, before ClickContinue is sent;
        // state.showLoading gives the button its loading look.
        AppButton(
            text = stringResource(R.string.continue_btn),
            onClick = {
                keyboardController?.hide()
                onIntent(ClickContinue)
            },
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.showLoading,
        )
    }
}
