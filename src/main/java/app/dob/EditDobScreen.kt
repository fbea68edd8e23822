/*
 * Shows a date-of-birth editing screen and sends every user action to a Koin-provided
 * DobViewModel, which is built with the date passed to the screen. The screen's Content collects
 * the view model's state and redraws from it. It also starts a result-observing effect and renders
 * a top bar, a tappable date card, an optional error line and a Continue button. Taps on the card,
 * on Continue and in the date picker become EditDobAction values passed through postAction. The
 * back arrow is the only control that works on the navigator directly.
 */
package app.dob

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Card as surfaceWithContent
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.material3.CardDefaults.cardColors as surfaceColors
import com.welnetix.R
import app.ui.components.ErrorText
import app.chat.compose.DatePickerDialog
import com.welnetix.ui.theme.LocalAppColors
import androidx.compose.material3.Text
import app.analytics.ScreenResultProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import strokes.outlineStroke
import app.ui.theme.ColorPalette
import app.theme.DimensionValues
import com.welnetix.ui.theme.TypeScale
import ui.PrimaryButton

/**
 * existingDob is passed to the view model as its Koin construction parameter; it is not read
 * anywhere else in the screen.
 */
class EditDobScreen(val existingDob: String = ""): Screen {

    /**
     * The back arrow pops the navigator itself, without posting an action, so leaving this way
     * bypasses the view model entirely.
     */
    @Composable
    private fun TopBar(
        isDark: Boolean,
        navigator: Navigator
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp, top = 40.dp, bottom = 8.dp)
                .defaultMinSize(minHeight = 43.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back",
                modifier = Modifier
                    .size(80.dp, 43.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (isDark) ColorPalette.iconTintDark else ColorPalette.darkBase),
            )

            // weight(1f) gives the title all the width left between the 80dp arrow and the 80dp
            // spacer, and wrapContentSize then centres the text inside that width.
            Text(
                text = "Date of birth",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = LocalAppColors.current.textPrimary,
                style = TypeScale.titleStyle
            )

            // Balances the back button so the title stays centered
            Spacer(modifier = Modifier.width(80.dp))
        }
    }

    /**
     * Stateless apart from reading state. Each interaction is forwarded through postAction, so any
     * validation or state change happens in the receiver.
     */
    @Composable
    private fun Body(isDark: Boolean, postAction: (EditDobAction) -> Unit, state: EditDobScreenState) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            Row(modifier = Modifier.padding(bottom = 3.dp).padding(top = 24.dp)) {
                Text(
                    text = stringResource(R.string.date_of_birth),
                    color = LocalAppColors.current.textPrimary,
                    style = TypeScale.titleStyle
                )
            }
            // The whole card is the tap target for opening the picker. It posts ShowDatePicker
            // rather than opening a dialog locally, so the dialog appears only once
            // state.showChooseDOB turns true.
            surfaceWithContent(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .wrapContentSize()
                    .clickable { postAction(ShowDatePicker) },
                shape = DimensionValues.surfaceShape,
                border = outlineStroke(if (isDark) ColorPalette.borderDark else ColorPalette.borderLight, 1),
                colors = surfaceColors(LocalAppColors.current.surface)
            ) {
                // A null dob renders as empty text. The card keeps its 24dp padding, so it stays
                // tappable with nothing chosen.
                Text(
                    text = state.dob.orEmpty(),
                    modifier = Modifier.padding(24.dp)
                )
            }
            // The error line appears only while showDOBError is set. If errorMessage is null, the
            // when_were_you_born string is shown instead.
            if (state.showDOBError) {
                ErrorText(
                    text = state.errorMessage ?: stringResource(R.string.when_were_you_born),
                    color = if (isDark) ColorPalette.errorTextDark else ColorPalette.errorTextLight,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
            // Loading and enabled come straight from state, and a click only posts ClickContinue;
            // whether a date exists is checked later, in the continue logic.
            PrimaryButton(
                text = stringResource(R.string.continue_btn),
                textColor = LocalAppColors.current.textPrimary,
                backgroundColor = if (isDark) ColorPalette.buttonDark else ColorPalette.buttonLight,
                borderColor = LocalAppColors.current.surface,
                loaderColor = LocalAppColors.current.surface,
                disabledColor = Color.Blue,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 24.dp),
                isLoading = state.isLoading,
                enabled = state.isEnabled,
                onClick = { postAction(ClickContinue) }
            )
        }
    }

    /**
     * Top-level layout. The picker dialog, when requested, is composed alongside the full-screen
     * column rather than inside it.
     */
    @Composable
    private fun Content(
        isDark: Boolean,
        navigator: Navigator,
        postAction: (EditDobAction) -> Unit,
        state: EditDobScreenState
    ) {
        if (state.showChooseDOB) {
            // The picker opens on state.dobMills, which may be null. Whatever the picker returns,
            // including null, is wrapped in SelectDate and posted.
            DatePickerDialog(state.dobMills) { postAction(SelectDate(it)) }
        }
        Column(
            modifier = Modifier.fillMaxSize()
                .background(if (isDark) ColorPalette.darkBase else ColorPalette.lightBackground, RectangleShape)
        ) {
            TopBar(isDark = isDark, navigator = navigator)
            Body(isDark, postAction, state)
        }
    }

    /**
     * Keyed on the view model, the effect starts once for each view model instance. It is
     * cancelled when it leaves composition and restarts if a different view model is passed.
     */
    @Composable
    fun ObserveResults(
        navigator: Navigator,
        viewModel: DobViewModel,
        screenResultProvider: ScreenResultProvider,
    ) {
        LaunchedEffect(viewModel) {
            ObserveResultsCoroutine(viewModel, screenResultProvider, navigator)
        }
    }

    @Composable
    override fun Content() {
        // Read on every recomposition, so switching the system theme recolours the screen without
        // any state change.
        val isDark = isSystemInDarkTheme()
        // currentOrThrow makes this screen require an enclosing navigator; composing it without
        // one throws.
        val navigator: Navigator = LocalNavigator.currentOrThrow
        // parametersOf(existingDob) hands the screen's date to the view model when Koin creates
        // it.
        val viewModel: DobViewModel = koinViewModel(parameters = { parametersOf(existingDob) })
        // Each new state emitted by the view model triggers a recomposition of the screen from
        // uiState.
        val uiState by viewModel.state.collectAsState()
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // Called on every composition. The LaunchedEffect inside it keeps the observer from
        // restarting unless the view model changes.
        ObserveResults(navigator, viewModel, screenResultProvider)

        // Render screen
        Content(isDark = isDark, navigator, viewModel::sendIntent, uiState)
    }

    /** The compiled form's top bar (ComposeContentLambda kind 13). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        TopBar(isDarkTheme, navigator)

    /** The compiled form's body (ComposeLambdaDispatcher kind 17), its intents sent through [onIntent]. */
    fun Body(isDark: Boolean, onIntent: (Any?) -> Any?, state: EditDobScreenState, composer: Composer, changed: Int) =
        Body(isDark, { onIntent(it) }, state)
}
