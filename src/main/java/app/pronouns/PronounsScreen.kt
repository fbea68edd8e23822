/*
 * A Voyager screen that gets WelcomeViewModel from Koin, starts observeSession, pushes
 * RestrictionScreen or ChooseUsernameScreen when the view model emits the matching effect, and
 * draws the profile content inside the onboarding scaffold. Three state flags, showDOBNote,
 * showChoosePronoun and showChooseDOB, each add an overlay independently, so more than one can be
 * composed at once. User actions reach viewModel.sendIntent as ProfileEvent values, while the
 * pronoun picker sends SetPronounIntent itself.
 */
package app.pronouns

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import app.compose.theme.AppColors
import app.ui.CollectEffects
import app.ui.ScreenContainer as OnboardingScaffold
import app.chat.compose.ScreenRoute as OnboardingStep
import app.chooseusername.UsernameScreen as ChooseUsernameScreen
import org.koin.androidx.compose.koinViewModel

class PronounsScreen : Screen {
    /**
     * Draws one removable pronoun as a single-line row. Only the 12dp close icon reacts to taps
     * and calls onDismiss, and the icon carries no content description.
     */
    @Composable
    fun DismissibleChip(
        text: String,
        onDismiss: () -> Unit
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        Row(
            Modifier
                .background(if (isDarkTheme) AppColors.surface else AppColors.surfaceVariant, RoundedCornerShape(3.dp))
                .padding(start = 6.dp, end = 6.dp)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets the text take only the width it needs, but never more
            // than the icon and spacer leave, so a long pronoun ends in an ellipsis instead of
            // pushing the close icon out of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(3.dp))
            // clip comes before clickable so the press ripple stays inside the circle.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onDismiss() }
                    .size(12.dp),
                tint = if (isDarkTheme) Color.White else AppColors.surface
            )
        }
    }

    /**
     * Search box for the picker: a 54dp bordered card around CountryOnboardText, whose placeholder
     * receives the already selected pronouns. It asks for focus as soon as it appears.
     */
    @Composable
    fun PronounTextField(
        text: String,
        viewModel: WelcomeViewModel,
        pronouns: List<String>,
        onTextChange: (String) -> Unit
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        // remember keeps one FocusRequester across recompositions, so the instance attached
        // through focusRequester below is the same one asked for focus.
        val focusRequester = remember { FocusRequester() }

        // Keyed on Unit, this runs once when the field enters composition and not on each typed
        // character. It runs after composition, by which time the modifier holding focusRequester
        // is attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .border(1.dp, if (isDarkTheme) AppColors.surface else AppColors.surfaceVariant, RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else Color.White
            ),
            elevation = CardDefaults.cardElevation(8.dp)
        ) {
            CountryOnboardText(
                value = text,
                onValueChange = onTextChange,
                placeholder = pronouns,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
            )
        }
    }

    @Composable
    fun ObserveEffects(viewModel: WelcomeViewModel, navigator: Navigator) {
        // Only the two navigation effects are acted on, each pushing a new screen with the
        // effect's text; every other effect is dropped here.
        CollectEffects(viewModel, null) { effect ->
            when (effect) {
                is OpenRestrictionEffect -> navigator.push(RestrictionScreen(effect.text))
                is OpenChooseUsernameEffect -> navigator.push(ChooseUsernameScreen(effect.text))
                else -> Unit
            }
        }
    }

    /**
     * Bottom sheet listing candidate pronouns under a search field. The list must already exclude
     * the selected pronouns, as PronounsBody supplies it.
     */
    @Composable
    fun PronounPickerDialog(
        isDarkTheme: Boolean,
        viewModel: WelcomeViewModel,
        selectedPronouns: List<String>,
        list: ArrayList<String>,
        onDismiss: () -> Unit
    ) {
        // The search text lives only in this dialog, so it starts empty each time the dialog is
        // composed again after being dismissed.
        var query by remember { mutableStateOf("") }
        BottomSheetDialog(
            false,
            title = "Choose your pronouns",
            isDarkTheme = isDarkTheme,
            content = {
                Column {
                    PronounTextField(
                        text = query,
                        viewModel = viewModel,
                        pronouns = selectedPronouns,
                        onTextChange = { query = it }
                    )
                    // Case-insensitive substring match, redone on every recomposition. An empty
                    // query keeps every entry, and a query of "he" keeps both "He/Him" and
                    // "They/Them".
                    list.filter { it.contains(query, ignoreCase = true) }.forEach { pronoun ->
                        Text(
                            text = pronoun,
                            // As the compiled picker does: a tap adds the pronoun (while four aren't chosen) and clears the search.
                            modifier = Modifier.clickable { if (selectedPronouns.size != 4) { query = ""; viewModel.sendIntent(SetPronounIntent(pronoun)) } },
                            color = if (isDarkTheme) Color.White else AppColors.surface
                        )
                    }
                }
            },
            onDismiss = { onDismiss() }
        )
    }

    /**
     * Shows only the localized age title with empty content; dismissing is forwarded to the
     * caller.
     */
    @Composable
    fun AgeWarningDialog(isDarkTheme: Boolean, onDismiss: () -> Unit) {
        BottomSheetDialog(
            title = stringResource(R.string.you_must_be_18),
            isDarkTheme = isDarkTheme,
            content = { },
            onDismiss = { onDismiss() }
        )
    }

    @Composable
    fun PronounsBody(
        state: WelcomeState,
        onIntent: (ProfileEvent) -> Unit,
        viewModel: WelcomeViewModel
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        if (state.showDOBNote) {
            AgeWarningDialog(
                isDarkTheme = isDarkTheme,
                onDismiss = { onIntent(ProfileEvent.DismissAge) }
            )
        }

        if (state.showChoosePronoun) {
            // The picker's candidates are all pronouns minus those already selected: with pronouns
            // [A, B, C] and selected [B] it gets [A, C]. The copy is rebuilt on each
            // recomposition.
            PronounPickerDialog(
                isDarkTheme = isDarkTheme,
                viewModel = viewModel,
                selectedPronouns = state.selectedPronouns,
                list = ArrayList(state.pronouns.filterNot { it in state.selectedPronouns }),
                onDismiss = { onIntent(ProfileEvent.DismissPronoun) }
            )
        }

        if (state.showChooseDOB) {
            // A chosen date is sent as ProfileEvent.SetDob; no dismiss callback is passed to the
            // picker here.
            DateOfBirthPicker(
                date = state.dob,
                onResult = { date -> onIntent(ProfileEvent.SetDob(date)) }
            )
        }

        OnboardingScaffold(OnboardingStep.VERIFY_CODE) {
            ProfileScreenContent(
                state = state,
                onIntent = onIntent,
                isDark = isDarkTheme,
                keyboardController = keyboardController,
                focusManager = focusManager
            )
        }
    }

    @Composable
    override fun Content() {
        // koinViewModel resolves the view model from the surrounding ViewModelStoreOwner, so
        // recomposition reuses the same instance.
        val viewModel = koinViewModel<WelcomeViewModel>()
        // collectAsState recomposes this screen on each new WelcomeState value.
        val s by viewModel.state.collectAsState()
        // currentOrThrow throws if the screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow

        // A constant key starts observeSession once per entry into composition. Recomposition does
        // not restart it, but leaving and re-entering composition does.
        LaunchedEffect(null) {
            viewModel.observeSession()
        }

        ObserveEffects(viewModel, navigator)
        PronounsBody(
            state = s,
            onIntent = viewModel::sendIntent,
            viewModel = viewModel
        )
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 16). */
    internal fun Content(viewModel: WelcomeViewModel, navigator: Navigator, composer: Composer, changed: Int) {
        // Same flow as Content(), but the caller supplies the view model and navigator instead of
        // Koin and LocalNavigator. Reading the collected state's value during composition still
        // recomposes on each change.
        val s = viewModel.state.collectAsState().value
        LaunchedEffect(null) {
            viewModel.observeSession()
        }
        ObserveEffects(viewModel, navigator)
        PronounsBody(
            state = s,
            onIntent = viewModel::sendIntent,
            viewModel = viewModel
        )
    }

    /** The compiled form's deletable pronoun chip (RouteLambda kind 15). */
    fun DeletableItem(text: String, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        DismissibleChip(text) { onDismiss() }

    /** The compiled form's age warning (ComposeContentLambda kind 8). */
    fun Content(isDarkTheme: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        AgeWarningDialog(isDarkTheme, onDismiss)
}
