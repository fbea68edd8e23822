/*
 * Shows a screen for editing a name, built on Voyager navigation, Koin injection and Compose. The
 * parameterless Content creates a UserNameViewModel with the starting name, collects its state and
 * hands that state to the stateless Content, which draws the top bar and the input section. User
 * actions go out through the view model's sendIntent: EnterNameEvent on each edit and
 * SaveClickEvent on Update. Results come back through ObserveResults, where a GoBackEffect stores
 * a PositionOption on the injected ScreenResultProvider and then pops the navigator. The back icon
 * pops without setting a result.
 */
package app.editname

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.input.AppTextField
import app.ui.CollectEffects
import app.editresult.PositionOption
import app.analytics.ScreenResultProvider
import app.ui.theme.ColorPalette
import app.theme.DimensionValues
import com.welnetix.ui.theme.TypeScale
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ui.Button

@Immutable
class EditNameScreen(
    existingName: String = "",
) : Screen {
    val name = existingName
    /**
     * uniqueScreenKey gives each instance its own key, so Voyager treats two EditNameScreen
     * entries on one stack as separate screens.
     */
    override val key: ScreenKey = uniqueScreenKey

    /**
     * Takes the state, the intent callback and the navigator as arguments instead of reading the
     * view model, so it draws only from what it is given. It stacks TopBar above
     * UpdateNameSection.
     */
    @Composable
    fun Content(
        darkTheme: Boolean,
        state: EditNameScreenState,
        onIntent: (EditNameEvent) -> Unit,
        navigator: Navigator
    ) {
        // The background follows the darkTheme flag passed in, not MaterialTheme colors, so it
        // tracks the system setting read in Content().
        Column(
            modifier = Modifier.fillMaxSize()
                .background(
                    if (darkTheme) ColorPalette.backgroundDark
                    else ColorPalette.backgroundLight
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBar(darkTheme, navigator)
            UpdateNameSection(
                darkTheme = darkTheme,
                state = state,
                onIntent=onIntent
            )
        }
    }

    @Composable
    fun UpdateNameSection(
        darkTheme: Boolean,
        state: EditNameScreenState,
        onIntent: (EditNameEvent) -> Unit
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The controller is nullable, so both onDone and the Update click hide the keyboard
            // through safe calls and do nothing when it is absent.
            val keyboardController = LocalSoftwareKeyboardController.current

            // The field is controlled: it shows state.enteredName, and each edit only sends
            // EnterNameEvent, so the text on screen changes only after the view model writes the
            // new value into state. When isError is true the border becomes errorBorder whatever
            // the theme. The error text falls back to the R.string.email_incorrect resource
            // whenever errorMessage is null.
            AppTextField(
                value = state.enteredName,
                placeholder = "Update your name",
                horizontalPadding = 18.dp,
                onValueChange = {
                    onIntent(EnterNameEvent(it)) },
                text = state.enteredName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(DimensionValues.shapes.medium)
                    .border(
                        1.dp,
                        if (state.isError) ColorPalette.errorBorder
                        else if (darkTheme) ColorPalette.borderDark
                        else ColorPalette.borderLight,
                        DimensionValues.shapes.medium
                    ),
                textStyle = TypeScale.title,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.onPrimary,
                    unfocusedContainerColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContainerColor = MaterialTheme.colorScheme.onPrimary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = MaterialTheme.colorScheme.primary,
                    errorIndicatorColor = MaterialTheme.colorScheme.primary,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                isError = state.isError,
                maxLines = 1,
                errorPressage = state.errorMessage ?: stringResource(R.string.email_incorrect)
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Update hides the keyboard first and then sends SaveClickEvent carrying
            // state.enteredName. isLoading is passed straight from state.
            Button(
                text = "Update",
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = if (darkTheme) ColorPalette.buttonContentDark else ColorPalette.buttonContentLight,
                disabledContainerColor = MaterialTheme.colorScheme.onPrimary,
                disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                borderColor = Color.Transparent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 24.dp,
                        start = 0.dp,
                    ),
                isLoading = state.isLoading,
                onClick = {
                            keyboardController?.hide()
                            onIntent(SaveClickEvent(state.enteredName))
                }
            )

        }

    }


    /**
     * Lays out an 80dp back icon, a weighted title and an 80dp spacer. The equal widths on both
     * sides keep the title centred across the row. For example, a 360dp-wide row minus 36dp of
     * horizontal padding leaves 324 − 160 = 164dp for the title in the middle.
     */
    @Composable
    fun TopBar(
        darkTheme: Boolean,
        navigator: Navigator,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = 18.dp,
                    top = 40.dp,
                    end = 18.dp,
                    bottom = 12.dp
                )
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // Tapping the icon pops the navigator directly, so leaving this way sets no result on
            // ScreenResultProvider.
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back",
                modifier = Modifier
                    .size(
                        80.dp,
                    )
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(
                    if (darkTheme) ColorPalette.iconDark else ColorPalette.backgroundDark
                )
            )
            // weight(1f) takes all the width the two 80dp items leave, and wrapContentWidth
            // centres the text inside that slot.
            Text("Name",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                style = TypeScale.title)
            // Matches the back icon's 80dp so the title slot sits symmetrically.
            Spacer(
                modifier = Modifier.size(80.dp)
            )
        }
    }

    /**
     * Handles view model effects through CollectEffects. On GoBackEffect it stores
     * PositionOption(effect.name) before popping, so the result is already set when this screen
     * leaves the stack.
     */
    @Composable
    fun ObserveResults(
        navigator: Navigator,
        viewModel: UserNameViewModel,
        screenResultProvider: ScreenResultProvider
    ) {
        CollectEffects(viewModel, null) { effect ->
            when (effect) {

                is GoBackEffect -> {
                    screenResultProvider.setResult(
                        PositionOption(effect.name)
                    )
                    navigator.pop()
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // Dark mode comes from the system setting and is passed down explicitly to each drawing
        // function.
        val darkTheme = isSystemInDarkTheme()
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // parametersOf(name) hands the starting name to the view model's Koin definition as its
        // construction parameter.
        val viewModel =
            koinViewModel<UserNameViewModel>(parameters = { parametersOf(name) })
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED by
        // default, and the by delegate triggers recomposition on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // This is the ScreenResultProvider that ObserveResults writes the returned name into.
        val screenResultProvider = koinInject<ScreenResultProvider>()

        // ObserveResults is composed alongside the drawn content, so effects are handled while
        // this screen is shown.
        ObserveResults(
            navigator = navigator,
            viewModel = viewModel,
            screenResultProvider = screenResultProvider
        )

        // Every intent from the UI reaches the view model through viewModel::sendIntent.
        Content(
            darkTheme,
            state,
            onIntent = viewModel::sendIntent,
            navigator = navigator
        )
    }

    /** The compiled form's top bar (ComposeContentLambda kind 16). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        TopBar(isDarkTheme, navigator)

    /** The compiled form's name section (ComposeLambdaDispatcher kind 20), its intents sent through [onIntent]. */
    fun UpdateNameSection(darkTheme: Boolean, state: EditNameScreenState, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        UpdateNameSection(darkTheme, state) { onIntent(it) }
}
