/*
 * Draws a password-change form as a Voyager screen and connects it to a ResetPasswordViewModel
 * provided by Koin. Content collects the view model's state and passes it down through Layout to
 * the header and the form. It also hands over the view model's sendIntent as the single callback
 * for the form's actions. Typing, the visibility toggle and the Update button each become an
 * action object, while the back arrow pops the navigator directly. A GoBack effect ends the flow
 * by storing a result and popping the screen, and the dark-theme flag picks between the dark and
 * light colour sets throughout.
 */
package app.onboarding3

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.analytics.ScreenResultProvider
import app.editresult.PasswordUpdateOption
import app.ipc.CoroutineLauncher
import app.onboarding3.ShowPassword as TogglePasswordVisibility
import app.compose.theme.AppColors
import app.theme.AppShapes
import app.ui.theme.AppTheme
import app.compose.theme.AppTypography
import app.input.AppTextField
import app.ui.components.AppButton

/**
 * email defaults to an empty string and is used only as the payload of ClickCreatePassword when
 * Update is tapped.
 */
class EditPasswordScreen(val email: String = "") : Screen {
    /**
     * Reads every dependency once per composition and splits the work: ObserveResults reacts to
     * effects, and Layout renders the state and reports actions.
     */
    @Composable
    override fun Content() {
        // True in dark theme; every colour choice below tests this flag, so true selects the dark
        // backgrounds, borders and button colours.
        val enabled = isSystemInDarkTheme()
        // currentOrThrow fails if the screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinViewModel<ResetPasswordViewModel>()
        // Reading .value here subscribes Content to the state flow, so each new state recomposes
        // the whole layout.
        val state = viewModel.state.collectAsState().value
        // Used only by ObserveResults, to pass GoBack's date back to the screen underneath.
        val screenResultProvider = koinInject<ScreenResultProvider>()
        ObserveResults(navigator, viewModel, screenResultProvider)
        // The bound sendIntent reference is the only route from the UI to the view model.
        Layout(enabled, navigator, state, viewModel::sendIntent)
    }

    /**
     * Fixed-height top bar with a back arrow, a title and a spacer.
     */
    @Composable
    private fun BackButtonHeader(enabled: Boolean, navigator: Navigator) {
        // SpaceBetween plus the weighted title keeps the three children spread across the full
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 12.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint is inverted against the background: Light on the dark theme and Dark on the
            // light theme. Tapping pops the navigator without sending any action to the view
            // model.
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back",
                modifier = Modifier
                    .size(80.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (enabled) AppColors.Light else AppColors.Dark)
            )
            // weight(1f) takes all width left after the two 80dp items, and wrapContentWidth
            // centres the text inside that space.
            Text(
                text = "Password",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.body
            )
            // Matches the 80dp back image so the weighted title is centred on the whole row rather
            // than shifted right.
            Spacer(modifier = Modifier.width(80.dp))
        }
    }

    /**
     * Stacks the header above the form on a full-screen background whose colour follows the
     * dark-theme flag.
     */
    @Composable
    private fun Layout(
        enabled: Boolean,
        navigator: Navigator,
        state: EditPasswordScreenState,
        onIntent: (EditPasswordAction) -> Unit
    ) {
        // Screen Layout
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (enabled) AppColors.Dark else AppColors.LightBackground)
        ) {
            BackButtonHeader(enabled, navigator)
            UpdateForm(enabled, onIntent, state)
        }
    }

    /**
     * Renders the password field, a hint line and the Update button from the state. For example, a
     * non-null errorMsg replaces the default password_limit string as the field's error text.
     */
    @Composable
    private fun UpdateForm(
        enabled: Boolean,
        onIntent: (EditPasswordAction) -> Unit,
        state: EditPasswordScreenState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
        ) {
            // Can be null when no software keyboard controller is available, hence the safe calls
            // below.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The border turns red only for a password error, while isError also reacts to a failed
            // update, so the two can disagree visually.
            AppTextField(
                value = state.password,
                hint = "New password",
                onValueChange = { onIntent(EnterPassword(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(AppShapes.medium)
                    .border(
                        1.dp,
                        if (state.showPasswordError) AppColors.ErrorBorder
                        else if (enabled) AppColors.DarkBorder else AppColors.LightBorder,
                        AppShapes.medium
                    ),
                textStyle = AppTypography.body,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppTheme.colors.surface,
                    unfocusedContainerColor = AppTheme.colors.surface,
                    disabledContainerColor = AppTheme.colors.surface,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = AppTheme.colors.primary,
                    errorIndicatorColor = AppTheme.colors.primary
                ),
                visualTransformation = if (state.isPasswordVisible) VisualTransformation.None
                else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { onIntent(TogglePasswordVisibility(!state.isPasswordVisible)) }) {
                        // Shows the open-eye icon while the text is visible and the crossed-out
                        // one while it is masked; the toggle action sends the negated current
                        // flag.
                        Icon(
                            imageVector = if (state.isPasswordVisible) Icons.Filled.Visibility
                            else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                isError = state.showPasswordError || state.showError,
                maxLines = 1,
                errorText = state.errorMsg ?: stringResource(R.string.password_limit)
            )
            // Static hint, shown whatever the field holds; no length check is made on this screen.
            Text(
                text = "Minimum of 10 characters.",
                modifier = Modifier.padding(top = 12.dp),
                color = AppTheme.colors.secondaryText,
                style = AppTypography.body
            )
            // The spinner follows state.showLoading. The click hides the keyboard first and then
            // sends only the email; the typed password reaches the view model earlier, through
            // EnterPassword actions.
            AppButton(
                text = "Update",
                textColor = AppTheme.colors.primary,
                backgroundColor = if (enabled) AppColors.DarkButton else AppColors.LightButton,
                disabledTextColor = AppTheme.colors.surface,
                disabledBackgroundColor = AppTheme.colors.surface,
                borderColor = Color.Transparent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 24.dp),
                isLoading = state.showLoading,
                onClick = {
                    keyboardController?.hide()
                    onIntent(ClickCreatePassword(email))
                }
            )
        }
    }

    /**
     * Only GoBack effects are acted on; any other EditPasswordEffect is ignored here.
     */
    @Composable
    private fun ObserveResults(
        navigator: Navigator,
        viewModel: ResetPasswordViewModel,
        screenResultProvider: ScreenResultProvider
    ) {
        // Handles one-off effects emitted by the view model
        CoroutineLauncher.CollectEffects(viewModel, null) { effect ->
            if (effect is GoBack) {
                // Wraps the date carried by GoBack so the previous screen can read it after this
                // one closes.
                screenResultProvider.setResult(PasswordUpdateOption(effect.updatedDate))
                // Popping comes after setResult, so the result is already stored when this screen
                // leaves the stack.
                navigator.pop()
            }
        }
    }

    /** The compiled form's top bar (ComposeContentLambda kind 17). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        BackButtonHeader(isDarkTheme, navigator)

    /** The compiled form's form (ComposeLambdaDispatcher kind 21), its intents sent through [onIntent]. */
    fun UpdateForm(enabled: Boolean, onIntent: (Any?) -> Any?, state: EditPasswordScreenState, composer: Composer, changed: Int) =
        UpdateForm(enabled, { onIntent(it) }, state)
}
