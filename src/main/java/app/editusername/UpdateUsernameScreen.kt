/*
 * Renders the username-editing screen as a Voyager Screen, with a top bar holding a back button
 * and a form holding one text field and an Update button. Content() gets an EditUserNameViewModel
 * from Koin, seeded with existingUserName, and collects its state. It hands that state to
 * stateless composables, which report keystrokes and clicks back as UsernameIntent values through
 * sendIntent. One-off UsernameEffect values flow the other way through observeResults, where
 * GoBack stores the new name in the shared ScreenResultProvider and pops the screen. The back icon
 * pops without storing any result.
 */
package app.editusername

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.appColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import components.MyStyledTextField
import effects.collectEffects
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import com.welnetix.ui.theme.LocalAppColors
import app.analytics.ScreenResultProvider
import app.ui.theme.ColorPalette
import app.theme.DimensionValues
import com.welnetix.ui.theme.TypeScale
import ui.CompatButton
import app.editresult.CropOption

class UpdateUsernameScreen(val existingUserName :String = "") : Screen {
    @Composable
    override fun Content() {
        // The lambda passes existingUserName to Koin as a creation parameter, so the view model
        // starts from the name given to this screen.
        val viewModel = koinViewModel<EditUserNameViewModel>(parameters = { parametersOf(existingUserName) })
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
        // recomposes the UI on each new state.
        val screenState by viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        val isDarkMode = isSystemInDarkTheme()
        // Effects are collected here, apart from state, so a GoBack is acted on once rather than
        // replayed on recomposition.
        observeResults(
            navigator = navigator,
            screenResultProvider = koinInject(),
            viewModel = viewModel,
        )

        // The overload below receives only plain state and a callback, so nothing under it touches
        // the view model directly.
        Content(
            navigator = navigator,
            sendIntent = viewModel::sendIntent,
            screenState = screenState,
            isDarkMode = isDarkMode
        )
    }

    @Composable
    fun Content(
        isDarkMode: Boolean,
        navigator: Navigator,
        screenState: EditUserNameScreenState,
        sendIntent: (UsernameIntent) -> Unit
    ) {
        // The background colour follows the system dark-mode flag, not the app theme, so it
        // matches the tint choices made in TopBar and the form.
        Column(
            modifier = Modifier.fillMaxSize().background(
                shape = RectangleShape,
                color = if (isDarkMode) {
                    ColorPalette.TextFieldColorDark
                } else {
                    ColorPalette.TextFieldColorLight
                },
            )
        ) {
            // The top bar and form stack top to bottom; the form is placed right after the bar,
            // with no weight.
            TopBar(isDarkMode, navigator)
            UsernameForm(isDarkMode, screenState, sendIntent, navigator)
        }
    }

    @Composable
    fun TopBar(isDarkMode: Boolean, navigator: Navigator) {
        // The 80dp spacer at the end mirrors the 80dp back icon, so the weighted title box sits
        // between two equal-width sides.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp, top = 40.dp, bottom = 12.dp)
            .defaultMinSize(minHeight = 43.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the icon calls navigator.pop() directly, so no result reaches
            // ScreenResultProvider on this path.
            Image(
                painter = painterResource(id = R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back",
                modifier = Modifier.size(80.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(
                    color = if (isDarkMode) {
                        ColorPalette.TitleColor
                    } else {
                        ColorPalette.TextFieldColorDark
                    }
                )
            )
            // weight(1f) gives the title all width left after the icon and the spacer.
            Text(
                modifier = Modifier.weight(1f).wrapContentHeight(Alignment.CenterVertically),
                text = "Username",
                style = TypeScale.h3,
                color = LocalAppColors.current.text,
            )
            Spacer(modifier = Modifier.size(80.dp))
        }
    }

    @Composable
    fun UsernameForm(
        isDarkMode: Boolean,
        screenState: EditUserNameScreenState,
        sendIntent: (UsernameIntent) -> Unit,
        navigator: Navigator
    ) {
        // A local alias for the DimensionValues object; its medium shape is used for both the clip
        // and the border.
        val dimensionValues = DimensionValues
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 36.dp, end = 18.dp)
            .padding(bottom = 30.dp)
        ) {
            // The keyboard controller can be null when no software keyboard is available, hence
            // the safe calls below.
            val keyboardController = LocalSoftwareKeyboardController.current
            Column {
                // The field is driven by state: it shows screenState.username, and each change is
                // sent as EnterUsername, so the typed text only appears once the view model puts
                // it back into state.
                MyStyledTextField(
                    text = screenState.username,
                    placeHolder = "Update your username",
                    horizontalPadding = 0.dp,
                    initialText = screenState.username,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(dimensionValues.medium)
                        .border(
                            width = 1.dp,
                            color = if (screenState.showUsernameError) {
                                // The error colour wins over the theme colours whenever
                                // showUsernameError is true; for example, an error in dark mode
                                // still draws Pickledered.
                                ColorPalette.Pickledered
                            } else {
                                // With no error, the border colour follows dark mode: bluegrey
                                // when dark, rainbowchat when light.
                                if (isDarkMode) {
                                    ColorPalette.bluegrey
                                } else {
                                    ColorPalette.rainbowchat
                                }

                            },
                            shape = dimensionValues.medium
                        ),
                    textStyle = TypeScale.h3,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = appColors().background,
                        unfocusedContainerColor = appColors().background,
                        disabledContainerColor = appColors().background,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = appColors().primary,
                        errorIndicatorColor = appColors().primary,
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Default
                    ),
                    keyboardActions = KeyboardActions(onNext = { keyboardController?.hide() }),
                    supportingText = screenState.usernameError
                        ?: stringResource(id = R.string.email_incorrect),
                    onValueChange = { sendIntent.invoke(EnterUsername(it)) },
                    endIcon = {
                        if (screenState.showUsernameError) {
                            // The error icon is drawn only while showUsernameError is true;
                            // otherwise endIcon draws nothing.
                            Image(
                                painter = painterResource(id = R.drawable.baseline_error),
                                contentDescription = null
                            )
                        }
                    },
                    isError = screenState.showUsernameError,
                    isLoading = screenState.showLoading,
                    maxLines = 1
                )
                // The button's loading flag comes from the same showLoading value that the field
                // uses for isLoading, so both show progress together.
                CompatButton(
                    text = "Update",
                    containerColor = appColors().primary,
                    contentColor = if (isDarkMode) {
                        ColorPalette.ButtonColorDark
                    } else {
                        ColorPalette.ButtonColorLight
                    },
                    loaderColor = appColors().background,
                    disabledContainerColor = ColorPalette.TitleColor,
                    borderColor = Color.Transparent,
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 24.dp),
                    isloading = screenState.showLoading
                ) {
                    // The keyboard is hidden before the intent is sent, so it is already dismissed
                    // if the view model answers with GoBack and the screen pops.
                    keyboardController?.hide()
                    sendIntent(ClickValidate)
                }
            }
        }
    }

    /**
     * Each UsernameEffect from the view model is handled here; the when branches over
     * UsernameEffect subtypes, and GoBack is the only case.
     */
    @Composable
    fun observeResults(navigator: Navigator,viewModel: EditUserNameViewModel,screenResultProvider: ScreenResultProvider){
        // key1 is passed as null, a fixed value, so it never changes and never restarts the
        // collection.
        collectEffects(
            viewModel = viewModel,
            key1 = null
        ) { effect: UsernameEffect ->
            when(effect){
                is GoBack->{
                    // The new name is wrapped in a CropOption and stored in the provider before
                    // popping, so the result is already set when this screen leaves the stack.
                    screenResultProvider.setResult(CropOption(effect.userName))
                    // Popping removes this screen, and the screen below it becomes current.
                    navigator.pop()
                }
            }
        }

    }


    /** The compiled form's top bar (ComposeContentLambda kind 18). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        TopBar(isDarkTheme, navigator)
}
